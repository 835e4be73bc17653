/*
 * Payment repository that hands makePay, with mac and request unchanged, to the payment service
 * from RestApiFactory. It returns that service's Single as it is, leaving scheduling and errors to
 * the subscriber.
 */
package ru.sydezo.cashless.repositories.impl;

import io.reactivex.Single;

import ru.teltatia.nfp.models.payment.PaymentRequest;
import ru.teltatia.nfp.models.payment.PaymentResponse;
import ru.sydezo.cashless.network.api.RestApiFactory;
import ru.sydezo.cashless.repositories.PaymentRepository;

public class PaymentRepositoryImpl implements PaymentRepository {

    private final RestApiFactory restApiFactory;

    public PaymentRepositoryImpl(RestApiFactory restApiFactory) {
        this.restApiFactory = restApiFactory;
    }

    @Override
    public Single<PaymentResponse> makePay(String mac, PaymentRequest paymentRequest) {
        // The payment service is looked up from the factory on each call.
        return restApiFactory.getPaymentService().makePay(mac, paymentRequest);
    }

}
