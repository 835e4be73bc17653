package ru.sydezo.cashless.repositories;

import io.reactivex.Single;

import ru.teltatia.nfp.models.payment.PaymentRequest;
import ru.teltatia.nfp.models.payment.PaymentResponse;

public interface PaymentRepository {

    /**
     * mac is passed through to the payment service along with the request.
     */
    Single<PaymentResponse> makePay(String mac, PaymentRequest paymentRequest);

}
