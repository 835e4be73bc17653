/*
 * Builds and sends the cancellation of an earlier transaction, identified by its PAN, original
 * reference and original time. pay fills the request with a fresh cancel reference, the current
 * time and an empty product list, then adds the given amount and intent. It computes the MAC over
 * the finished request and hands both to TransactionRepository, returning that Single unchanged.
 */
package ru.sydezo.cashless.managers.payment.impl;

import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import ru.teltatia.nfp.models.payment.CardProductProfile;
import ru.teltatia.nfp.models.payment.PaymentIntent;
import ru.teltatia.nfp.models.payment.PaymentRequest;
import ru.teltatia.nfp.models.payment.PaymentResponse;
import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.managers.payment.PaymentStrategy;
import ru.sydezo.cashless.repositories.TransactionRepository;

public class CancelPayment implements PaymentStrategy<Single<PaymentResponse>> {

    private final UserStorage userStorage;
    private final TransactionRepository transactionRepository;
    /**
     * These fields are fixed for each instance, so each CancelPayment targets exactly one original
     * transaction.
     */
    private final String pan;
    private final String txRefOrigin;
    private final Date txDtTmOrigin;
    private final String currencyShortName;
    private final Date expDate;

    public CancelPayment(UserStorage userStorage,
                         TransactionRepository transactionRepository,
                         String pan,
                         String txRefOrigin,
                         Date txDtTmOrigin,
                         String currencyShortName,
                         Date expDate) {
        this.userStorage = userStorage;
        this.transactionRepository = transactionRepository;
        this.pan = pan;
        this.txRefOrigin = txRefOrigin;
        this.txDtTmOrigin = txDtTmOrigin;
        this.currencyShortName = currencyShortName;
        this.expDate = expDate;
    }

    @Override
    public Single<PaymentResponse> pay(BigDecimal paymentAmount, PaymentIntent paymentIntent) {

        // Amount and intent are set after the builder and before the MAC, so the MAC is generated
        // from the complete request.
        PaymentRequest paymentRequest = collectPaymentDetails();
        paymentRequest.setPaymentIntent(paymentIntent);
        paymentRequest.setAmount(paymentAmount);

        String mac = userStorage.generateMessageAuthenticationCode(paymentRequest);

        return transactionRepository.cancelTransaction(mac, paymentRequest);

    }


    /**
     * Each call draws a new reference from calculateTxRefCancel and stamps the current time, while
     * txRefOrigin and txDtTmOrigin point back at the transaction being cancelled.
     */
    private PaymentRequest collectPaymentDetails() {

        return PaymentRequest.builder()
                .CCy(currencyShortName)
                .pan(this.pan)
                .txRef(userStorage.calculateTxRefCancel())
                .txDtTm(new Date())
                .txRefOrigin(this.txRefOrigin)
                .cardProductProfile(CardProductProfile.PAN)
                .txDtTmOrigin(txDtTmOrigin)
                .products(new ArrayList<>())
                .expDate(expDate)
                .build();
    }

}
