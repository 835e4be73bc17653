/*
 * Contract for one transaction: loading its details by UUID, cancelling it with a mac and a
 * payment request, and sending a mail request.
 */
package ru.sydezo.cashless.repositories;

import io.reactivex.Single;

import ru.teltatia.nfp.models.MailRequest;
import ru.teltatia.nfp.models.payment.PaymentRequest;
import ru.teltatia.nfp.models.payment.PaymentResponse;
import ru.teltatia.nfp.models.transactions.TransactionDetails;

public interface TransactionRepository {

    Single<TransactionDetails> load(String transactionUuid);

    Single<PaymentResponse> cancelTransaction(String mac, PaymentRequest request);

    Single<Boolean> sendEmail(MailRequest mailRequest);

}
