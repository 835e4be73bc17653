/*
 * Declares the payment and cancellation POSTs. Both send a PaymentRequest body plus a
 * caller-supplied value in the MAC header, and return a PaymentResponse as a Single.
 */
package ru.sydezo.cashless.network.api;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import ru.teltatia.nfp.models.payment.PaymentRequest;
import ru.teltatia.nfp.models.payment.PaymentResponse;

public interface PaymentService {
    @POST("api/cashier/payments/pay")
    Single<PaymentResponse> makePay(@Header("MAC") String mac, @Body PaymentRequest paymentRequest);

    @POST("api/cashier/payments/cancel")
    Single<PaymentResponse> cancelPay(@Header("MAC") String mac, @Body PaymentRequest paymentRequest);
}
