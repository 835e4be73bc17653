// Stand-in for the NFC card-reading library's exception (library not served).
package ru.afs.nfccard.exception;

/** The card could not be reached. */
public class CommunicationException extends Exception {
    public CommunicationException(String message) {
        super(message);
    }
}
