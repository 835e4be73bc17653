/*
 * Sends an echo and then a pre-authorisation purchase for the basket to FesApiService, both built
 * by NspkBodyRequestHelper with a cash box id read from private shared preferences. The network
 * calls run inside pay itself, on the calling thread, before any Single is returned, so
 * subscribing does not start them.
 */
package ru.sydezo.cashless.managers.payment.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotNull;

import ru.teltatia.nfp.models.payment.PaymentIntent;
import ru.teltatia.nfp.models.payment.PaymentResponse;
import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.entities.BasketItem;
import ru.sydezo.cashless.managers.payment.PaymentStrategy;
import ru.sydezo.cashless.network.api.nspk.FesApiService;
import ru.sydezo.cashless.network.api.nspk.NspkBodyRequestHelper;
import ru.sydezo.cashless.network.api.nspk.fes.model.EchoResponse;
import ru.sydezo.cashless.network.api.nspk.fes.model.PurchaseRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.PurchaseResponse;
import ru.sydezo.cashless.network.api.nspk.fes.model.Result;

/**
 * Runs an echo, then a pre-authorisation purchase, through FesApiService. The outcome goes to the
 * log only; a failure comes to the caller as the Single's error.
 */
public class PaymentPreAuthMir extends AbstractPaymentStrategy implements PaymentStrategy<Single<PaymentResponse>> {

    private final Context context;
    private final String pan;
    private final String exp_date;
    /**
     * Same list as the one passed to the base class; the purchase body is built from it directly
     * rather than through collectData.
     */
    private final List<BasketItem> currentBasketItems;


    public PaymentPreAuthMir(@NotNull Context context, UserStorage userStorage,
                             List<BasketItem> items,
                             String pan, String exp_date) {
        super(userStorage, items);
        this.context = context;
        this.pan = pan;
        this.exp_date = exp_date;
        this.currentBasketItems = items;
    }

    @Override
    public Single<PaymentResponse> pay(BigDecimal paymentAmount, PaymentIntent paymentIntent) {

        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("nspk.fes.api", Context.MODE_PRIVATE);
            // Null when the preference is missing; the null is passed on to both request builders
            // as is.
            String cashBoxId = sharedPreferences.getString("nspk.fes.cashbox-id", null);

            FesApiService fesApiService = new FesApiService(context);
            // The echo result is only logged; its code does not stop the purchase that follows,
            // though an exception thrown here does.
            EchoResponse echoResponse = fesApiService.echo(
                    NspkBodyRequestHelper.createBodyEchoRequest(cashBoxId, null));
            Log.i("CashLess", "Echo text: " + echoResponse.getText());
            Log.i("CashLess", "Echo result Code: " + echoResponse.getResult()
                    .getCode());
            Log.i("CashLess", "Echo result Description: " + echoResponse.getResult()
                    .getDescription());

            PurchaseRequest purchaseRequest = NspkBodyRequestHelper
                    .createBodyPurchaseRequest(cashBoxId, currentBasketItems, pan, null);
            PurchaseResponse purchaseResponse = fesApiService.preAuthPurchase(purchaseRequest);
            Result result = purchaseResponse.getResult();
            // The purchase result is logged but not checked, so whatever its code, execution
            // continues to the Single below.
            Log.d("CashLess", result.getDescription());
        } catch (Exception e) {
            // Unwraps one level, so the cause, if any, is logged and becomes the Single's error;
            // e.g. an exception wrapping an IOException yields that IOException.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            Log.e("CashLess", cause.getMessage(), cause);
            return Single.error(cause);
        }

        // Never emits: the outcome of a pre-authorisation that went through is only logged
        return new Single<PaymentResponse>() {
            @Override
            protected void subscribeActual(SingleObserver<? super PaymentResponse> observer) {
            }
        };
    }
}
