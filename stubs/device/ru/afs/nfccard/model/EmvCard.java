// Stand-in for the NFC card-reading library's card model (library not served).
package ru.afs.nfccard.model;

import lombok.Getter;
import lombok.Setter;

/** What was read from a payment card. */
@Getter
@Setter
public class EmvCard {
    /** PAN digits. */
    private String cardNumber;
    /** Application expiration date as tag 5F24 holds it, YYMMDD. */
    private String expireDate;
}
