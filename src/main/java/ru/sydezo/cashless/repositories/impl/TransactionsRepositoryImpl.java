/*
 * Fetches one page of transactions from the remote API as a single-value reactive result, using
 * the RestApiFactory received at construction.
 */
package ru.sydezo.cashless.repositories.impl;

import io.reactivex.Single;

import javax.inject.Inject;

import ru.teltatia.nfp.models.transactions.TransactionsResponse;
import ru.sydezo.cashless.network.api.RestApiFactory;
import ru.sydezo.cashless.repositories.TransactionsRepository;

public class TransactionsRepositoryImpl implements TransactionsRepository {

    private final RestApiFactory restApiFactory;

    @Inject
    public TransactionsRepositoryImpl(RestApiFactory restApiFactory) {
        this.restApiFactory = restApiFactory;
    }

    @Override
    public Single<TransactionsResponse> loadTransactions(int page) {
        return restApiFactory.getTransactionsService().getTransactions(page);
    }

}
