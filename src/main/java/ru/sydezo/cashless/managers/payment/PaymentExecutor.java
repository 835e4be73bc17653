/*
 * Holds one PaymentStrategy and forwards each payment to it, so the result type T, such as a
 * Single of PaymentResponse, is whatever that strategy returns.
 */
package ru.sydezo.cashless.managers.payment;

import java.math.BigDecimal;

import ru.teltatia.nfp.models.payment.PaymentIntent;

public class PaymentExecutor<T> {

    private final PaymentStrategy<T> paymentStrategy;

    public PaymentExecutor(PaymentStrategy<T> paymentStrategy) {
        this.paymentStrategy = paymentStrategy;
    }

    public T executePayment(BigDecimal backedAmount, PaymentIntent paymentIntent) {
        return this.paymentStrategy.pay(backedAmount, paymentIntent);
    }
}
