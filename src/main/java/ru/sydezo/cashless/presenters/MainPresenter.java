/*
 * Drives the main activity. It switches the root fragment between the categories, basket and
 * transactions screens through the Cicerone router. It also runs four background jobs whose
 * results come back to the activity on the main thread: adding to the basket, logout, loading
 * prices and loading FES certificates. Each job subscribes an RxJava Single whose observer shows
 * progress on subscribe and hides it on success. Logout clears the product and auth repositories
 * before the activity opens the start screen. Certificate loading reads a cashbox id from shared
 * preferences and resolves the FES service only inside the background call.
 */
package ru.sydezo.cashless.presenters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.Router;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.teltatia.nfp.models.product.ProductsResponse;
import ru.sydezo.cashless.network.api.nspk.FesApiService;
import ru.sydezo.cashless.network.api.nspk.NspkBodyRequestHelper;
import ru.sydezo.cashless.network.api.nspk.fes.model.CertificatePurchaseResponse;
import ru.sydezo.cashless.repositories.AuthRepository;
import ru.sydezo.cashless.repositories.BasketRepository;
import ru.sydezo.cashless.repositories.ProductRepository;
import ru.sydezo.cashless.views.activities.MainActivity;
import ru.sydezo.cashless.views.fragments.BasketFragment;
import ru.sydezo.cashless.views.fragments.CategoriesFragment;
import ru.sydezo.cashless.views.fragments.TransactionsFragment;

public class MainPresenter extends BasePresenter<MainActivity> {
    private final BasketRepository basketRepository;
    private final AuthRepository authRepository;
    private final ProductRepository productRepository;
    private final Router router;
    // Built on first use, so the main screen opens while the FES settings are still missing.
    private final Provider<FesApiService> fesApiService;

    @Inject
    public MainPresenter(BasketRepository basketRepository, Router router, AuthRepository authRepository, ProductRepository productRepository, Provider<FesApiService> fesApiService) {
        this.basketRepository = basketRepository;
        this.router = router;
        this.authRepository = authRepository;
        this.productRepository = productRepository;
        this.fesApiService = fesApiService;
    }

    /**
     * The basket add runs on an io thread and reports back on the main thread. On error only the
     * progress is hidden, and the scanner is not reopened.
     */
    public void addProductToBasket(String partnerCode) {
        basketRepository.addProductToBasket(partnerCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callView(MainActivity::showProgress);
                    }

                    @Override
                    public void onSuccess(@NonNull Boolean isAdded) {
                        // The scanner is reopened whatever the flag says, so a false result still
                        // returns the user to scanning after the result is shown.
                        callView(view -> {
                            view.hideProgress();
                            view.showResult(isAdded);
                            view.openScanActivity();
                        }); // open scanner activity
                    }

                    @Override
                    public void onError(Throwable e) {
                        callView(MainActivity::hideProgress);
                    }

                });
    }

    /**
     * The categories screen is the first root screen the activity gets.
     */
    public void viewIsReady() {
        openCategoryScreen();
    }

    /**
     * newRootScreen drops every screen in the router's stack and makes this one the only one, so
     * back does not return to the previously shown tab.
     */
    public void openCategoryScreen() {
        router.newRootScreen(new CategoriesFragmentScreen());
    }

    public void openBasketScreen() {
        router.newRootScreen(new BasketFragmentScreen());
    }

    public void openTransactionsScreen() {
        router.newRootScreen(new TransactionsFragmentScreen());
    }

    /**
     * There is no subscribeOn here, so the logout runs on whatever scheduler the repository's
     * Single sets, or on the calling thread if it sets none. Only the result is moved to the main
     * thread.
     */
    public void tryLogout() {
        authRepository.logoutUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogoutHandler());
    }

    /**
     * On success the product items are written into the repository, and the activity is only told
     * to hide progress, never handed the list. On error the activity receives the throwable
     * itself. Threading of the load is left to the repository's Single.
     */
    public void loadPrice() {
        productRepository.getProductsResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductHandler());
    }

    /**
     * Asks the FES for the certificates of the card with this PAN, for the cashbox of the
     * "nspk.fes.api" preferences, off the main thread.
     */
    public void loadCertificates(Context context, String pan) {
        // If the preference was never written, cashboxId is null and goes into the request body as
        // is.
        String cashboxId = context.getSharedPreferences("nspk.fes.api", Context.MODE_PRIVATE)
                .getString("nspk.fes.cashbox-id", null);
        // The provider is resolved inside the callable. The FES service is therefore built on the
        // io thread at subscription time. An exception from building it, or from the call, reaches
        // CertificatesHandler.onError rather than the caller of this method.
        Single.fromCallable(() -> fesApiService.get().certificateList(
                        NspkBodyRequestHelper.createBodyCertificateListRequest(cashboxId, pan)).getCertificates())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CertificatesHandler());
    }

    /**
     * Each screen's key is its canonical class name, so each tab has one fixed key.
     * getClearContainer returning true makes the fragment replace the container's content instead
     * of being stacked on it.
     */
    private static class CategoriesFragmentScreen implements FragmentScreen {
        @NonNull
        @Override
        public String getScreenKey() {
            return CategoriesFragmentScreen.class.getCanonicalName();
        }

        @Override
        public boolean getClearContainer() {
            return true;
        }

        @NonNull
        @Override
        public Fragment createFragment(FragmentFactory fragmentFactory) {
            return CategoriesFragment.newInstance();
        }
    }

    /**
     * Same key and container rule as the categories screen, producing a new BasketFragment each
     * time.
     */
    private static class BasketFragmentScreen implements FragmentScreen {
        @NonNull
        @Override
        public String getScreenKey() {
            return BasketFragmentScreen.class.getCanonicalName();
        }

        @Override
        public boolean getClearContainer() {
            return true;
        }

        @NonNull
        @Override
        public Fragment createFragment(FragmentFactory fragmentFactory) {
            return BasketFragment.newInstance();
        }
    }

    /**
     * Same key and container rule as the categories screen, producing a new TransactionsFragment
     * each time.
     */
    private static class TransactionsFragmentScreen implements FragmentScreen {
        @NonNull
        @Override
        public String getScreenKey() {
            return TransactionsFragmentScreen.class.getCanonicalName();
        }

        @Override
        public boolean getClearContainer() {
            return true;
        }

        @NonNull
        @Override
        public Fragment createFragment(FragmentFactory fragmentFactory) {
            return TransactionsFragment.newInstance();
        }
    }

    private class LogoutHandler implements SingleObserver<Boolean> {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
            callView(MainActivity::showProgress);
        }

        @Override
        public void onSuccess(@NonNull Boolean aBoolean) {
            callView(MainActivity::hideProgress);
            // Product and auth data are cleared before openStartScreen runs. The start screen,
            // which routes on the stored user's token, therefore reads the user after
            // clearAuthUser has run.
            productRepository.clearAll();
            authRepository.clearAuthUser();
            callView(MainActivity::openStartScreen);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // On failure nothing is cleared, so the stored user and products stay as they were and
            // only the error message is shown.
            callView(MainActivity::hideProgress);
            callView(view -> view.showError(e.getMessage()));
        }

    }

    /**
     * An error shows the message of its cause, as the FES error is wrapped on its way here.
     */
    private class CertificatesHandler implements SingleObserver<List<CertificatePurchaseResponse>> {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
            callView(MainActivity::showProgress);
        }

        @Override
        public void onSuccess(@NonNull List<CertificatePurchaseResponse> certificates) {
            callView(MainActivity::hideProgress);
            callView(view -> view.showCertificates(certificates));
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // An exception with no cause supplies its own message, so a plain exception is still
            // shown.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            callView(MainActivity::hideProgress);
            callView(view -> view.showError(cause.getMessage()));
        }
    }

    private class ProductHandler implements SingleObserver<ProductsResponse> {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
            callView(MainActivity::showProgress);
        }

        @Override
        public void onSuccess(@NonNull ProductsResponse productsResponse) {
            callView(MainActivity::hideProgress);
            productRepository.updateProducts(productsResponse.getProductItems());
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // The activity gets the whole throwable rather than its message.
            callView(view -> view.showErrorForLoadPrice(e));
        }
    }
}
