// Stand-in for the NFC card-reading library's exception (library not served).
package ru.afs.nfccard.exception;

import java.io.IOException;

/** The card could not be reached. */
public class CommunicationException extends IOException {
    public CommunicationException(String message) {
        super(message);
    }
}
