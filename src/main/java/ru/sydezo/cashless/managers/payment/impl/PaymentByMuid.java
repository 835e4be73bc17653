/*
 * Pays for a basket with a MUID value, sent in the pan field under the MUID profile and stamped
 * with the current time. The basket part of the request comes from collectData. The signed request
 * goes to PaymentRepository.makePay, whose Single is returned.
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

public class PaymentByMuid extends AbstractPaymentStrategy implements PaymentStrategy<Single<PaymentResponse>> {

    private final PaymentRepository paymentRepository;
    private final String muid;

    public PaymentByMuid(UserStorage userStorage,
                         PaymentRepository paymentRepository,
                         List<BasketItem> items, String muid) {
        super(userStorage, items);
        this.paymentRepository = paymentRepository;
        this.muid = muid;
    }

    @Override
    public Single<PaymentResponse> pay(BigDecimal paymentAmount, PaymentIntent paymentIntent) {

        PaymentRequest paymentRequest = collectData(paymentAmount, paymentIntent);
        paymentRequest.setPan(muid);
        paymentRequest.setCardProductProfile(CardProductProfile.MUID);
        paymentRequest.setTxDtTm(new Date());

        // The MAC is taken after the pan, profile and time are set, so all of them are part of
        // what it is generated from.
        return paymentRepository.makePay(getMac(paymentRequest), paymentRequest);

    }
}
