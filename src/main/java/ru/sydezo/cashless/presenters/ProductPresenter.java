/*
 * Feeds the products fragment. viewIsReady subscribes the fragment to a LiveData list of one
 * category's products from ProductRepository. addProductToBasket runs the basket add on an io
 * thread and reports the outcome on the main thread. showInfo forwards only the product's name to
 * the view.
 */
package ru.sydezo.cashless.presenters;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import ru.sydezo.cashless.entities.Product;
import ru.sydezo.cashless.repositories.BasketRepository;
import ru.sydezo.cashless.repositories.ProductRepository;
import ru.sydezo.cashless.views.fragments.ProductsFragment;

public class ProductPresenter extends BasePresenter<ProductsFragment> {
    private final BasketRepository basketRepository;
    private final ProductRepository productRepository;

    @Inject
    public ProductPresenter(
            BasketRepository basketRepository,
            ProductRepository productRepository
    ) {
        this.basketRepository = basketRepository;
        this.productRepository = productRepository;
    }

    public void viewIsReady(String category) {
        loadAllProducts(category);
    }

    /**
     * The fragment is the LifecycleOwner, so list updates arrive only while it is started, and the
     * observer is removed when it is destroyed. getView() must already return the fragment; if it
     * returns null, requireNonNull throws a NullPointerException before anything is observed.
     */
    private void loadAllProducts(String category) {
        LiveData<List<Product>> liveData = productRepository.loadProducts(category);
        liveData.observe(Objects.requireNonNull(getView()), products -> callView(view -> view.setData(products)));
    }

    public void addProductToBasket(String partnerCode) {
        basketRepository.addProductToBasket(partnerCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callView(ProductsFragment::showProgress);
                    }

                    @Override
                    public void onSuccess(@NonNull Boolean isAdded) {
                        callView(view -> {
                            view.hideProgress();
                            view.showAddSuccessToBasketMessage(isAdded);
                        });
                    }

                    // An error is reported with the same false flag as a refused add, so the view
                    // shows one message for both cases.
                    @Override
                    public void onError(Throwable e) {
                        callView(view -> {
                            view.hideProgress();
                            view.showAddSuccessToBasketMessage(false);
                        });
                    }

                });
    }

    /**
     * Only the name reaches the view; no other field of the product is passed on.
     */
    public void showInfo(Product item) {
        callView(view -> view.showInfo(item.getName()));
    }
}
