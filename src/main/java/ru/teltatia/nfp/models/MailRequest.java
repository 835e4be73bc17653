package ru.teltatia.nfp.models;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Asks the backend to mail the receipt of a transaction.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MailRequest {
    private String transactionId;
    private String email;
}
