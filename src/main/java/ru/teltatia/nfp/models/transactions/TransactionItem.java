/*
 * Summarises one transaction as a Lombok bean: card, status, creation date, sum, transaction id
 * and reference, with generated getters, setters and equality.
 */
package ru.teltatia.nfp.models.transactions;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TransactionItem {

    private String card;
    private TransactionStatus transactionStatus;
    private Date dateCreated;
    private BigDecimal sum;
    private String transactionId;
    private String txRef;
}
