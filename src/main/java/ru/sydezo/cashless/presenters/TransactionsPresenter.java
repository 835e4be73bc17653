/*
 * Drives a paged transaction list: viewIsReady resets the page counter and asks for the first
 * page, and tryAgain restores the list and asks for the current page again. Each response reaches
 * TransactionsHandler on the main thread. The page field is the only state shared between
 * requests, and it grows only when a response reports more data. At response time, whether page is
 * still 0 decides between a full-screen message and an inline error or append. Tapping an item
 * moves the router to a detail screen built from the transaction id.
 */
package ru.sydezo.cashless.presenters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.Router;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.teltatia.nfp.models.transactions.TransactionsResponse;
import ru.sydezo.cashless.repositories.TransactionsRepository;
import ru.sydezo.cashless.views.fragments.TransactionFragment;
import ru.sydezo.cashless.views.fragments.TransactionsFragment;

public class TransactionsPresenter extends BasePresenter<TransactionsFragment> {

    private final Router router;
    /**
     * Zero-based index of the next page to request; it is reset only in viewIsReady and advanced
     * only in onSuccess.
     */
    private int page;

    private final TransactionsRepository transactionsRepository;

    @Inject
    public TransactionsPresenter(TransactionsRepository transactionsRepository, Router router) {
        this.transactionsRepository = transactionsRepository;
        this.router = router;
    }

    public void viewIsReady() {
        // Resetting first makes a repeated ready call start again from page 0, not from where the
        // last load stopped.
        this.page = 0;
        loadTransactions();
    }

    public void tryAgain() {
        // Undoes whatever onError showed, then reloads the same page, since a failure never
        // advances page.
        callView(view -> {
            view.hideEmpty();
            view.hideError();
            view.showList();
        });
        loadTransactions();
    }

    public void loadTransactions() {
        final Single<TransactionsResponse> transactions = transactionsRepository.loadTransactions(page);
        // observeOn moves only the callbacks to the main thread; the thread the request itself
        // runs on comes from the repository's Single.
        transactions.observeOn(AndroidSchedulers.mainThread()).subscribe(new TransactionsHandler());
    }

    public void openTransactionScreen(String transactionId) {
        router.navigateTo(new TransactionFragmentScreen(transactionId));
    }

    /**
     * A new handler is made for each load, and it reads and writes the outer page field.
     */
    private class TransactionsHandler implements SingleObserver<TransactionsResponse> {

        @Override
        public void onSubscribe(Disposable d) {
            // Progress shows as soon as the request is subscribed, and every terminal branch below
            // hides it again.
            callView(TransactionsFragment::showProgress);
        }

        @Override
        public void onSuccess(TransactionsResponse transactionsResponse) {
            // Only an empty first page means there are no operations at all; the early return also
            // skips the page increment. An empty later page falls through and is appended.
            if (transactionsResponse.getTransactionItems().isEmpty() && page == 0) {
                //Нет операций
                callView(view -> {
                    view.hideList();
                    view.hideProgress();
                    view.showEmpty("Пока нет ни одной операции!");
                });
                return;
            }
            // Example: a first response with hasNext true moves page from 0 to 1, so the next load
            // asks for page 1; with hasNext false page stays where it is.
            if (transactionsResponse.isHasNext()) {
                page++;
            }
            callView(view -> view.addData(transactionsResponse.getTransactionItems(), transactionsResponse.isHasNext()));
            callView(TransactionsFragment::hideProgress);
        }

        @Override
        public void onError(Throwable e) {
            callView(TransactionsFragment::hideProgress);
            // While page is 0 the whole list is replaced by a connection message; once page has
            // advanced, loaded rows stay and only an inline error is added.
            if (page == 0) {
                callView(view -> {
                    view.hideList();
                    view.showEmpty("Нет доступа к серверу! Проверьте соединение, либо настройки подключения");
                });
            } else {
                callView(view -> {
                    // Appending nothing with hasNext false reports the end of the data to the view
                    // along with the error.
                    view.addData(new ArrayList<>(), false);
                    view.showError();
                });
            }
        }
    }

    private static class TransactionFragmentScreen implements FragmentScreen {

        private final String transactionId;

        public TransactionFragmentScreen(String transactionId) {
            this.transactionId = transactionId;
        }

        @Override
        public String getScreenKey() {
            // Every instance returns the same class-name key, whatever its transactionId.
            return TransactionFragmentScreen.class.getCanonicalName();
        }

        @Override
        public boolean getClearContainer() {
            // Returning true clears the fragment container for the detail screen instead of
            // layering it over the list.
            return true;
        }

        @Override
        public Fragment createFragment(FragmentFactory fragmentFactory) {
            // The given FragmentFactory is not used; the fragment comes from its own static
            // factory method.
            return TransactionFragment.newInstance(transactionId);
        }
    }
}
