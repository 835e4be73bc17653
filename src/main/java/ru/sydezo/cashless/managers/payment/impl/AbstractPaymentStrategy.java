/*
 * Shared base for the basket payment strategies. It turns the basket into a PaymentRequest with
 * amount, intent, products, a transaction reference and currency, and it gets the MAC for a
 * finished request from UserStorage. Subclasses call collectData first, add their own fields, then
 * call getMac.
 */
package ru.sydezo.cashless.managers.payment.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ru.teltatia.nfp.models.payment.PaymentIntent;
import ru.teltatia.nfp.models.payment.PaymentRequest;
import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.entities.BasketItem;

abstract class AbstractPaymentStrategy {

    private final UserStorage userStorage;
    /**
     * The basket must hold at least one item, because collectData reads the currency from the
     * first entry.
     */
    private final List<BasketItem> items;

    AbstractPaymentStrategy(UserStorage userStorage, List<BasketItem> items) {
        this.userStorage = userStorage;
        this.items = items;
    }

    PaymentRequest collectData(BigDecimal paymentAmount, PaymentIntent paymentIntent) {

        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setAmount(paymentAmount);
        paymentRequest.setPaymentIntent(paymentIntent);
        paymentRequest.setProducts(createProducts());
        paymentRequest.setTxRef(userStorage.calculateTxRef());
        // Currency comes from the first item only; an empty basket throws
        // IndexOutOfBoundsException here.
        paymentRequest.setCCy(items.get(0).getProduct().getCurrency());

        return paymentRequest;
    }

    String getMac(PaymentRequest paymentRequest) {
        return userStorage.generateMessageAuthenticationCode(paymentRequest);
    }


    private List<PaymentRequest.Product> createProducts() {
        List<PaymentRequest.Product> products = new ArrayList<>();

        for (BasketItem basketItem : items) {
            PaymentRequest.Product product = new PaymentRequest.Product();
            // Line total is unit price times count, e.g. a price of 12.50 with a count of 3 gives
            // 37.50 and a quantity of 3; the count is narrowed through intValue.
            product.setPdctAmt(basketItem.getProduct().getAmount().multiply(new BigDecimal(basketItem.getCount().intValue())));
            product.setPdctQty(new BigDecimal(basketItem.getCount().intValue()));
            product.setPdctCd(basketItem.getProduct().getPartnerCode());
            product.setUnitPric(basketItem.getProduct().getAmount());

            products.add(product);
        }

        return products;
    }
}
