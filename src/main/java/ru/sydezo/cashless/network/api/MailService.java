/*
 * Declares one POST that sends a MailRequest as the body and yields the server's Boolean result as
 * a Single.
 */
package ru.sydezo.cashless.network.api;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.teltatia.nfp.models.MailRequest;

public interface MailService {
    @POST("api/cashier/emails")
    Single<Boolean> sendMail(@Body MailRequest mail);
}
