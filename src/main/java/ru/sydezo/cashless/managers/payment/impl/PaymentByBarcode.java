/*
 * Pays for a basket with a barcode. The shared base builds the request from the basket, and this
 * class puts the barcode in the pan field with the BARCODE profile and the current time. It then
 * sends the request with its MAC through PaymentRepository and returns that Single.
 */
package ru.sydezo.cashless.managers.payment.impl;

import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import ru.teltatia.nfp.models.payment.CardProductProfile;
import ru.teltatia.nfp.models.payment.PaymentIntent;
import ru.teltatia.nfp.models.payment.PaymentRequest;
import ru.teltatia.nfp.models.payment.PaymentResponse;
import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.entities.BasketItem;
import ru.sydezo.cashless.managers.payment.PaymentStrategy;
import ru.sydezo.cashless.repositories.PaymentRepository;

public class PaymentByBarcode extends AbstractPaymentStrategy implements PaymentStrategy<Single<PaymentResponse>> {

    private final PaymentRepository paymentRepository;
    private final String barcode;

    public PaymentByBarcode(UserStorage userStorage,
                            PaymentRepository paymentRepository,
                            List<BasketItem> items, String barcode) {
        super(userStorage, items);
        this.paymentRepository = paymentRepository;
        this.barcode = barcode;
    }

    @Override
    public Single<PaymentResponse> pay(BigDecimal paymentAmount, PaymentIntent paymentIntent) {

        PaymentRequest paymentRequest = collectData(paymentAmount, paymentIntent);
        paymentRequest.setPan(barcode);
        paymentRequest.setCardProductProfile(CardProductProfile.BARCODE);
        paymentRequest.setTxDtTm(new Date());

        // getMac runs after every setter, so the MAC is computed over the finished request; a
        // field set after this line would not be covered.
        return paymentRepository.makePay(getMac(paymentRequest), paymentRequest);

    }
}
