// Stand-in for the NFC card-reading library's provider interface (library not served): the members the app calls.
package ru.afs.nfccard.parser;

import ru.afs.nfccard.exception.CommunicationException;

/** Sends APDUs to a card. */
public interface IProvider {
    /** Sends one command APDU and returns the response, status word included. */
    byte[] transceive(byte[] command) throws CommunicationException;

    /** Answer to reset (historical bytes) of the card. */
    byte[] getAt();
}
