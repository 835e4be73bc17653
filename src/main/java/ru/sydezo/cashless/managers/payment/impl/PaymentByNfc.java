/*
 * Pays for a basket with a card number and a raw expiry string. The request carries the number
 * under the PAN profile and an expiry rebuilt from the first four characters of that string. It
 * then goes out with its MAC through PaymentRepository.makePay.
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
import ru.sydezo.cashless.commons.DateUtils;
import ru.sydezo.cashless.entities.BasketItem;
import ru.sydezo.cashless.managers.payment.PaymentStrategy;
import ru.sydezo.cashless.repositories.PaymentRepository;

public class PaymentByNfc extends AbstractPaymentStrategy implements PaymentStrategy<Single<PaymentResponse>> {

    private final PaymentRepository paymentRepository;
    private final String pan;
    /**
     * Raw expiry string; only its first four characters are used, so it needs at least four.
     */
    private final String expDate;

    public PaymentByNfc(UserStorage userStorage,
                        PaymentRepository paymentRepository,
                        List<BasketItem> items,
                        String pan, String expDate) {
        super(userStorage, items);
        this.paymentRepository = paymentRepository;
        this.pan = pan;
        this.expDate = expDate;
    }

    @Override
    public Single<PaymentResponse> pay(BigDecimal paymentAmount, PaymentIntent paymentIntent) {

        PaymentRequest paymentRequest = collectData(paymentAmount, paymentIntent);
        paymentRequest.setPan(pan);
        // Keeps the first four characters and appends "01", e.g. "2512xx" becomes "251201" before
        // DateUtils.toCardDateFormat; a shorter string throws StringIndexOutOfBoundsException.
        paymentRequest.setExpDate(DateUtils.toCardDateFormat(expDate.substring(0, 4) + "01"));
        paymentRequest.setCardProductProfile(CardProductProfile.PAN);
        paymentRequest.setTxDtTm(new Date());

        return paymentRepository.makePay(getMac(paymentRequest), paymentRequest);

    }
}
