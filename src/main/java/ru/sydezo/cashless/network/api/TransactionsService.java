/*
 * Declares paged transaction listing and single-transaction lookup. Retrofit substitutes the
 * arguments into the paths, so page 2 requests api/cashier/transactions/page/2 and a uuid becomes
 * the last path segment.
 */
package ru.sydezo.cashless.network.api;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

import ru.teltatia.nfp.models.transactions.TransactionDetails;
import ru.teltatia.nfp.models.transactions.TransactionsResponse;

public interface TransactionsService {
    @GET("api/cashier/transactions/page/{page}")
    Single<TransactionsResponse> getTransactions(@Path("page") int page);

    @GET("api/cashier/transactions/{uuid}")
    Single<TransactionDetails> getTransaction(@Path("uuid") String uuid);
}
