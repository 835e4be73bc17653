/*
 * Drives the basket screen: it mirrors the stored basket items and total into the view, picks an
 * input screen by the user's scan type, and runs the payment once a card, code or number comes
 * back. Each *Received method builds a PaymentExecutor around a strategy for that identifier and
 * the current items, then hands its Single to handlePaymentResponse, where PayResponseHandler
 * shows progress and reacts to the outcome. MIXED and REQUIRES_CONFIRMATION replies leave the
 * executor in place, so applyMixedCheck or applyConfirmPhoto can send a CONFIRM_TRANSACTION
 * through the same strategy. mirReceived is a separate path that calls the FES service directly.
 */
package ru.sydezo.cashless.presenters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.validation.constraints.NotNull;

import ru.teltatia.nfp.models.payment.PaymentIntent;
import ru.teltatia.nfp.models.payment.PaymentResponse;
import ru.teltatia.nfp.models.payment.PaymentResponseStatus;
import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.card.Constant;
import ru.sydezo.cashless.commons.MathUtils;
import ru.sydezo.cashless.domain.model.User;
import ru.sydezo.cashless.entities.BasketItem;
import ru.sydezo.cashless.managers.payment.PaymentExecutor;
import ru.sydezo.cashless.managers.payment.impl.PaymentByBarcode;
import ru.sydezo.cashless.managers.payment.impl.PaymentByMuid;
import ru.sydezo.cashless.managers.payment.impl.PaymentByNfc;
import ru.sydezo.cashless.managers.payment.impl.PaymentBySmnAndScmnNumber;
import ru.sydezo.cashless.network.api.nspk.FesApiService;
import ru.sydezo.cashless.network.api.nspk.NspkBodyRequestHelper;
import ru.sydezo.cashless.network.api.nspk.fes.model.EchoResponse;
import ru.sydezo.cashless.network.api.nspk.fes.model.PurchaseRequest;
import ru.sydezo.cashless.network.api.nspk.fes.model.PurchaseResponse;
import ru.sydezo.cashless.network.api.nspk.fes.model.Result;
import ru.sydezo.cashless.repositories.BasketRepository;
import ru.sydezo.cashless.repositories.PaymentRepository;
import ru.sydezo.cashless.views.ScanType;
import ru.sydezo.cashless.views.fragments.BasketFragment;

public class BasketPresenter extends BasePresenter<BasketFragment> {

    /**
     * Balance reported by the last MIXED reply that carried one; applyMixedCheck pays this amount
     * instead of totalSum.
     */
    private BigDecimal balance;
    private final BasketRepository basketRepository;
    /**
     * Basket total in major units with scale 2, refreshed by the total observer in loadAll; the
     * payment methods use whatever value was last observed.
     */
    private BigDecimal totalSum;
    private List<BasketItem> currentBasketItems;
    private final UserStorage userStorage;
    private final PaymentRepository paymentRepository;
    private final FesApiService fesApiService;

    /**
     * Executor from the most recent *Received call; the confirm methods reuse it, so one of those
     * calls must come first.
     */
    private PaymentExecutor<Single<PaymentResponse>> paymentExecutor;

    @Inject
    public BasketPresenter(BasketRepository basketRepository, UserStorage userStorage, PaymentRepository paymentRepository, FesApiService fesApiService) {
        this.basketRepository = basketRepository;
        this.userStorage = userStorage;
        this.paymentRepository = paymentRepository;
        this.fesApiService = fesApiService;
    }

    public void viewIsReady() {
        loadAll();
    }

    /**
     * Both LiveData sources are observed with the view as lifecycle owner, so a view must be
     * attached when viewIsReady runs; requireNonNull throws NullPointerException otherwise, and
     * updates stop when the view's lifecycle ends.
     */
    private void loadAll() {

        LiveData<List<BasketItem>> itemsData = basketRepository.getAll();

        itemsData.observe(Objects.requireNonNull(getView()), basketItems -> {
            currentBasketItems = basketItems;
            callView(view -> {
                // The pay button is shown only for a non-null, non-empty list.
                view.showPayButton(currentBasketItems != null && !currentBasketItems.isEmpty());
                view.setData(currentBasketItems);
            });
        });

        LiveData<Long> totalData = basketRepository.getTotalSum();
        totalData.observe(getView(), total -> {

            // A null sum becomes zero; otherwise the value is divided by 100 at scale 2, so 12345
            // becomes 123.45 and 5 becomes 0.05.
            if (total == null) {
                totalSum = BigDecimal.ZERO;
            } else {
                // stored in minor units (kopecks)
                totalSum = new BigDecimal(total).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            }
            callView(view -> {
                view.setTotal(MathUtils.formatToLocaleString(totalSum));
            });
        });
    }

    public void scmReceived(String scmn) {
        // Spaces are stripped, so a number scanned as "1234 5678" is passed on as "12345678".
        scmn = scmn.replace(" ", "");
        this.paymentExecutor = new PaymentExecutor<>(new PaymentBySmnAndScmnNumber(userStorage, paymentRepository, currentBasketItems, scmn));
        handlePaymentResponse(paymentExecutor.executePayment(totalSum, PaymentIntent.MAKE_TRANSACTION));
    }

    public void barcodeReceived(String barcode) {
        this.paymentExecutor = new PaymentExecutor<>(new PaymentByBarcode(userStorage, paymentRepository, currentBasketItems, barcode));
        handlePaymentResponse(paymentExecutor.executePayment(totalSum, PaymentIntent.MAKE_TRANSACTION));
    }

    public void panReceived(String pan, String expDate) {
        this.paymentExecutor = new PaymentExecutor<>(new PaymentByNfc(userStorage, paymentRepository, currentBasketItems, pan, expDate));
        handlePaymentResponse(paymentExecutor.executePayment(totalSum, PaymentIntent.MAKE_TRANSACTION));
    }

    /**
     * Uses the same PaymentByMuid strategy as muidReceived, with the entered number in place of a
     * MUID.
     */
    public void personNumberReceived(String personNumber) {
        this.paymentExecutor = new PaymentExecutor<>(new PaymentByMuid(userStorage, paymentRepository, currentBasketItems, personNumber));
        handlePaymentResponse(paymentExecutor.executePayment(totalSum, PaymentIntent.MAKE_TRANSACTION));
    }

    public void muidReceived(String muid) {
        this.paymentExecutor = new PaymentExecutor<>(new PaymentByMuid(userStorage, paymentRepository, currentBasketItems, muid));
        handlePaymentResponse(paymentExecutor.executePayment(totalSum, PaymentIntent.MAKE_TRANSACTION));
    }

    /**
     * Confirms a MIXED payment for the balance stored by PayResponseHandler; balance stays null
     * until a MIXED reply with a balance arrives.
     */
    public void applyMixedCheck() {
        handlePaymentResponse(paymentExecutor.executePayment(balance, PaymentIntent.CONFIRM_TRANSACTION));
    }

    /**
     * Confirms a payment that came back as REQUIRES_CONFIRMATION, again for the full totalSum.
     */
    public void applyConfirmPhoto() {
        handlePaymentResponse(paymentExecutor.executePayment(totalSum, PaymentIntent.CONFIRM_TRANSACTION));
    }

    public void mirReceived(@NotNull Context context, @NotNull String pan, String expDate) {
        try {
            // The cashbox id comes from the private preferences file nspk.fes.api and is null when
            // the key is absent.
            SharedPreferences sp = context.getSharedPreferences("nspk.fes.api", Context.MODE_PRIVATE);
            String cashboxId = sp.getString("nspk.fes.cashbox-id", null);

            // The echo reply's text and result are only logged; the purchase below is sent
            // whatever result code the echo returns.
            EchoResponse resp = fesApiService.echo(NspkBodyRequestHelper.createBodyEchoRequest(cashboxId, null));
            Log.i(Constant.TAG, "Echo text: " + resp.getText());
            Log.i(Constant.TAG, "Echo result Code: " + resp.getResult().getCode());
            Log.i(Constant.TAG, "Echo result Description: " + resp.getResult().getDescription());

            PurchaseRequest request = NspkBodyRequestHelper.createBodyPurchaseRequest(cashboxId, currentBasketItems, pan, null);
            Log.v(Constant.TAG, request.toString());
            // Both fesApiService calls return their replies synchronously on the calling thread.
            PurchaseResponse response = fesApiService.preAuthPurchase(request);
            Result result = response.getResult();
            Log.d(Constant.TAG, result.getDescription());

            // The description goes to the error dialog and to a long toast whatever the result
            // code; the basket is not cleared on this path.
            callView((view) -> {
                view.showErrorPayDialog(result.getDescription());
            });

            Toast.makeText(context, result.getDescription(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Logs and shows the wrapped cause when there is one, so the underlying error is seen.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            Log.e(Constant.TAG, cause.getMessage(), cause);
            callView(view -> view.showErrorPayDialog(cause.getMessage()));
        }
    }

    private void handlePaymentResponse(Single<PaymentResponse> paymentResponse) {
        // Callbacks are moved to the main thread so the handler can touch the view; where the
        // payment work itself runs is decided by the Single the executor returns.
        paymentResponse.observeOn(AndroidSchedulers.mainThread()).subscribe(new PayResponseHandler());
    }

    public void clearBasketPressed() {
        basketRepository.deleteAll();
    }

    public void deleteItem(Long id) {
        basketRepository.delete(id);
    }

    public void changeCount(Long id, BasketRepository.Operation operation) {
        basketRepository.changeCount(id, operation);
    }

    /**
     * Opens the input screen matching the user's current scan type; MUID leads to the Mir card
     * scan screen, and any value without a case here opens nothing.
     */
    public void tryPay() {
        User currentUser = userStorage.getUser();
        ScanType scanType = ScanType.findByName(currentUser.getScanType());
        switch (scanType) {
            case NFC: {
                callView(BasketFragment::startNfcScanScreen);
                break;
            }
            case CAMERA: {
                callView(BasketFragment::startScmnScanScreen);
                break;
            }
            case PERSON_NUMBER: {
                callView(BasketFragment::startPersonNumberEnterScreen);
                break;
            }
            case MUID: {
                callView(BasketFragment::startMirCardScanScreen);
                break;
            }
            case BARCODE: {
                callView(BasketFragment::startBarcodeScanScreen);
                break;
            }
            case NFC_ALL: {
                callView(BasketFragment::startNfcAllScanScreen);
                break;
            }
        }
    }

    /**
     * Progress is shown on subscribe and hidden on success or error.
     */
    private class PayResponseHandler implements SingleObserver<PaymentResponse> {

        @Override
        public void onSubscribe(Disposable d) {
            callView(BasketFragment::showProgress);
        }

        @Override
        public void onSuccess(PaymentResponse paymentResponse) {
            callView(BasketFragment::hideProgress);
            // A MIXED reply without a balance skips this branch and the next, so it reaches the
            // success path and clears the basket.
            if (paymentResponse.getPaymentResponseStatus() == PaymentResponseStatus.MIXED && paymentResponse.getCurrentBalance() != null) {
                balance = paymentResponse.getCurrentBalance();
                callView(view -> view.showMixedCheck(paymentResponse.getMessage()));
            } else if (paymentResponse.getPaymentResponseStatus() == PaymentResponseStatus.REQUIRES_CONFIRMATION) {
                callView(view -> view.showConfirmPhotoDialog(paymentResponse.getConfirmDetails()));
            } else {
                // Clearing happens only here, after a reply that is neither MIXED with a balance
                // nor REQUIRES_CONFIRMATION, so the basket stays until the payment finishes.
                basketRepository.deleteAll();
                callView(BasketFragment::showSuccessPayDialog);
            }
        }

        @Override
        public void onError(Throwable e) {
            callView(view -> {
                view.hideProgress();
                view.showErrorPayDialog(e.getMessage());
            });
        }
    }
}
