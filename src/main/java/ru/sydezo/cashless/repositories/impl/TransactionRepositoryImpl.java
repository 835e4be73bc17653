/*
 * Transaction repository that passes each call to a service from RestApiFactory: details go to the
 * transactions service, cancellation to the payment service and mail to the mail service. Each
 * method returns that service's Single as it is, so scheduling and error handling are left to the
 * subscriber.
 */
package ru.sydezo.cashless.repositories.impl;

import io.reactivex.Single;

import ru.teltatia.nfp.models.MailRequest;
import ru.teltatia.nfp.models.payment.PaymentRequest;
import ru.teltatia.nfp.models.payment.PaymentResponse;
import ru.teltatia.nfp.models.transactions.TransactionDetails;
import ru.sydezo.cashless.network.api.RestApiFactory;
import ru.sydezo.cashless.repositories.TransactionRepository;

public class TransactionRepositoryImpl implements TransactionRepository {

    private final RestApiFactory restApiFactory;

    public TransactionRepositoryImpl(RestApiFactory restApiFactory) {
        this.restApiFactory = restApiFactory;
    }

    @Override
    public Single<TransactionDetails> load(String transactionUuid) {
        // The service is fetched from the factory on each call, and the UUID is its only argument.
        return restApiFactory.getTransactionsService().getTransaction(transactionUuid);
    }

    @Override
    public Single<PaymentResponse> cancelTransaction(String mac, PaymentRequest request) {
        // Cancellation goes through the payment service and takes the same mac parameter as
        // makePay.
        return restApiFactory.getPaymentService().cancelPay(mac, request);
    }

    @Override
    public Single<Boolean> sendEmail(MailRequest mailRequest) {
        // The mail request is passed to the mail service unchanged, and its Boolean result goes
        // back to the caller.
        return restApiFactory.getMailService().sendMail(mailRequest);
    }
}
