/*
 * Pays for a basket with a number sent in the pan field under the SCMN_AND_SCMN_SERIAL_NUMBER
 * profile. As in the other basket strategies, collectData supplies amount, products, reference and
 * currency. This class adds the number, profile and current time, and the request is sent with its
 * MAC via PaymentRepository.makePay.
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

public class PaymentBySmnAndScmnNumber extends AbstractPaymentStrategy implements PaymentStrategy<Single<PaymentResponse>> {

    private final String pan;
    private final PaymentRepository paymentRepository;

    public PaymentBySmnAndScmnNumber(UserStorage userStorage,
                                     PaymentRepository paymentRepository,
                                     List<BasketItem> items,
                                     String pan) {
        super(userStorage, items);
        this.pan = pan;
        this.paymentRepository = paymentRepository;
    }

    @Override
    public Single<PaymentResponse> pay(BigDecimal paymentAmount, PaymentIntent paymentIntent) {

        PaymentRequest paymentRequest = collectData(paymentAmount, paymentIntent);
        paymentRequest.setPan(pan);
        paymentRequest.setCardProductProfile(CardProductProfile.SCMN_AND_SCMN_SERIAL_NUMBER);
        paymentRequest.setTxDtTm(new Date());

        // The MAC is generated here, after all fields are set, so it covers the complete request.
        return paymentRepository.makePay(getMac(paymentRequest), paymentRequest);
    }
}
