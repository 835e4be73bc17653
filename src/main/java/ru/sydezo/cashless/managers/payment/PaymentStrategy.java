/*
 * Contract for one way of paying: build and send a request, returning a result of type T.
 */
package ru.sydezo.cashless.managers.payment;

import java.math.BigDecimal;

import ru.teltatia.nfp.models.payment.PaymentIntent;

public interface PaymentStrategy<T> {

    T pay(BigDecimal paymentAmount, PaymentIntent paymentIntent);

}
