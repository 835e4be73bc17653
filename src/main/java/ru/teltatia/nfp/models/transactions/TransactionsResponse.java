package ru.teltatia.nfp.models.transactions;

import java.util.List;

import lombok.Data;

/**
 * One page of the transaction history; hasNext tells whether a further page exists.
 */
@Data
public class TransactionsResponse {
    private List<TransactionItem> transactionItems;
    private boolean hasNext;
}
