/*
 * Backs the transaction detail fragment. viewIsReady loads one transaction by uuid, and its
 * handler stores it in currentTransactionDetails before showing it. cancelTransaction and
 * sendEmail both read that stored transaction, so they need a load that has already succeeded;
 * called earlier, they throw a NullPointerException. Cancelling wraps the card data in a
 * CancelPayment run by a PaymentExecutor for the total amount. Mailing sends a MailRequest for the
 * transaction id to the given address. Each Single is observed on the main thread, and its handler
 * shows progress on subscribe.
 */
package ru.sydezo.cashless.presenters;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import ru.teltatia.nfp.models.MailRequest;
import ru.teltatia.nfp.models.payment.PaymentIntent;
import ru.teltatia.nfp.models.payment.PaymentResponse;
import ru.teltatia.nfp.models.transactions.TransactionDetails;
import ru.teltatia.nfp.models.transactions.TransactionStatus;
import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.managers.payment.PaymentExecutor;
import ru.sydezo.cashless.managers.payment.impl.CancelPayment;
import ru.sydezo.cashless.repositories.TransactionRepository;
import ru.sydezo.cashless.views.fragments.TransactionFragment;

public class TransactionPresenter extends BasePresenter<TransactionFragment> {
    private final UserStorage userStorage;
    private final TransactionRepository transactionRepository;
    /**
     * Set only by TransactionHandler.onSuccess, and replaced by each later successful load.
     */
    private TransactionDetails currentTransactionDetails;

    @Inject
    public TransactionPresenter(UserStorage userStorage, TransactionRepository transactionRepository) {
        this.userStorage = userStorage;
        this.transactionRepository = transactionRepository;
    }

    public void viewIsReady(String uuid) {
        load(uuid);
    }

    /**
     * No subscribeOn is applied, so the load runs on whatever scheduler the repository's Single
     * uses, or on the calling thread if it sets none.
     */
    private void load(String uuid) {
        Single<TransactionDetails> transactionDetailsObservable = transactionRepository.load(uuid);
        transactionDetailsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TransactionHandler());
    }

    /**
     * The cancel request repeats the stored payment's PAN, reference, date and time, currency and
     * expiry date. It uses the intent CANCEL_TRANSACTION with the amount from getTotalAmount.
     */
    public void cancelTransaction() {
        CancelPayment cancelPayment = new CancelPayment(
                userStorage,
                transactionRepository,
                currentTransactionDetails.getPan(),
                currentTransactionDetails.getTxRef(),
                currentTransactionDetails.getTxDateTime(),
                currentTransactionDetails.getCurrencyShortName(),
                currentTransactionDetails.getExpDate()
        );
        // A new executor is built per call around this one CancelPayment.
        PaymentExecutor<Single<PaymentResponse>> paymentExecutor = new PaymentExecutor<>(cancelPayment);
        Single<PaymentResponse> callPayment = paymentExecutor.executePayment(
                currentTransactionDetails.getTotalAmount(),
                PaymentIntent.CANCEL_TRANSACTION
        );
        callPayment
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelPayHandler());
    }

    public void sendEmail(String email) {
        // The mail is tied to getTransactionId of the stored details, so it refers to the last
        // transaction loaded successfully.
        MailRequest mailRequest = new MailRequest(currentTransactionDetails.getTransactionId(), email);
        Single<Boolean> mailResponseObservable = transactionRepository.sendEmail(mailRequest);
        mailResponseObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MailResponseObservableHandler());
    }

    private class MailResponseObservableHandler implements SingleObserver<Boolean> {

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            callView(TransactionFragment::showProgress);
        }

        @Override
        public void onSuccess(@NonNull Boolean isSent) {
            callView(TransactionFragment::hideProgress);
            callView(view -> {
                view.hideProgress();
                // false: the server did not send the receipt
                if (isSent) {
                    view.showSendEmailSuccess();
                } else {
                    view.showSendEmailError("сервер не отправил письмо");
                }
            });
        }

        @Override
        public void onError(@NonNull Throwable e) {
            callView(view -> {
                view.hideProgress();
                view.showSendEmailError(e.getMessage());
            });
        }
    }

    private class CancelPayHandler implements SingleObserver<PaymentResponse>{

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            callView(TransactionFragment::showProgress);
        }

        @Override
        public void onSuccess(@NonNull PaymentResponse paymentResponse) {
            // A successful cancel only shows the success dialog. The stored details are not
            // reloaded, so the view keeps the data it showed before the cancel until viewIsReady
            // runs again.
            callView(TransactionFragment::hideProgress);
            callView(TransactionFragment::showSuccessDialog);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            callView(TransactionFragment::hideProgress);
            callView(view -> {
                String message = e.getMessage();
                // The message is appended to a fixed prefix; a throwable with no message yields
                // the prefix followed by the text null.
                view.showErrorDialog("Отказано: " + message);
            });
        }
    }

    private class TransactionHandler implements SingleObserver<TransactionDetails> {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
            callView(TransactionFragment::showProgress);
        }

        @Override
        public void onSuccess(@NonNull TransactionDetails transactionDetails) {
            callView(TransactionFragment::hideProgress);
            // Stored before the view callbacks, because the lambdas below read the field rather
            // than the parameter.
            currentTransactionDetails = transactionDetails;
            callView(view -> view.updateData(currentTransactionDetails));
            // A DECREASE_R transaction hides the product list; any other status shows its product
            // items.
            if (currentTransactionDetails.getTransactionStatus() == TransactionStatus.DECREASE_R) {
                callView(TransactionFragment::hideProductList);
            } else {
                callView(view -> view.setProductsList(currentTransactionDetails.getProductItems()));
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // On a failed load the field keeps its previous value, which is null if no load has
            // succeeded yet.
            callView(view -> {
                view.hideProgress();
                view.showErrorDialog(e.getMessage());
            });
        }
    }
}
