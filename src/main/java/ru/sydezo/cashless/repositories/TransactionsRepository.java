/*
 * Contract for fetching one page of the transaction list by page index.
 */
package ru.sydezo.cashless.repositories;

import io.reactivex.Single;

import ru.teltatia.nfp.models.transactions.TransactionsResponse;

public interface TransactionsRepository {

    Single<TransactionsResponse> loadTransactions(int page);

}
