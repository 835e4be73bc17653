/*
 * Drives the categories screen: it mirrors the stored category list into the view, downloads the
 * price list into the product store on request, and navigates to a category's product list through
 * the Cicerone router. ProductHandler receives the download on the main thread, toggles the
 * progress indicator and writes the product items through productRepository. The nested
 * FragmentScreen classes describe target screens for the router.
 */
package ru.sydezo.cashless.presenters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.LiveData;

import com.github.terrakok.cicerone.Router;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import ru.teltatia.nfp.models.product.ProductsResponse;
import ru.sydezo.cashless.entities.Category;
import ru.sydezo.cashless.repositories.CategoriesRepository;
import ru.sydezo.cashless.repositories.ProductRepository;
import ru.sydezo.cashless.views.fragments.CategoriesFragment;
import ru.sydezo.cashless.views.fragments.ProductsFragment;

public class CategoryPresenter extends BasePresenter<CategoriesFragment> {

    private final ProductRepository productRepository;
    private final CategoriesRepository categoriesRepository;
    private final Router router;

    @Inject
    public CategoryPresenter(ProductRepository productRepository, CategoriesRepository categoriesRepository, Router router) {
        this.productRepository = productRepository;
        this.categoriesRepository = categoriesRepository;
        this.router = router;
    }

    public void viewIsReady() {
        loadAll();
    }

    private void loadAll() {

        LiveData<List<Category>> categoriesData = categoriesRepository.getAllCategories();

        // Observed with the view as lifecycle owner, so a view must be attached when viewIsReady
        // runs; a null or empty list shows the empty state instead of setting data.
        categoriesData.observe(Objects.requireNonNull(getView()), categories -> {
            if (categories == null || categories.isEmpty()) {
                callView(CategoriesFragment::showEmpty);
            } else {
                callView((view) -> view.setData(categories));
            }
        });
    }

    public void downloadPrice() {
        Single<ProductsResponse> single = productRepository.getProductsResponse();
        // observeOn moves ProductHandler callbacks to the main thread, where the view calls are
        // made.
        single.observeOn(AndroidSchedulers.mainThread()).subscribe(new ProductHandler());
    }

    public void openProductsScreen(String categoryCode) {
        router.navigateTo(new ProductsFragmentScreen(categoryCode));
    }

    private class ProductHandler implements SingleObserver<ProductsResponse> {

        @Override
        public void onSubscribe(Disposable d) {
            callView(CategoriesFragment::showProgress);
        }

        @Override
        public void onSuccess(ProductsResponse productsResponse) {
            callView(CategoriesFragment::hideProgress);
            // Only the product item list from the reply is stored; no other field of
            // ProductsResponse is read here.
            productRepository.updateProducts(productsResponse.getProductItems());
        }

        @Override
        public void onError(Throwable e) {
            callView(view -> view.onError(e.getMessage()));
        }
    }

    /**
     * Screen for the categories list, keyed by the CategoriesFragment class name and reporting
     * clearContainer as true.
     */
    private static class CategoriesFragmentScreen implements FragmentScreen {

        @Override
        public String getScreenKey() {
            return CategoriesFragment.class.getCanonicalName();
        }

        @Override
        public boolean getClearContainer() {
            return true;
        }

        @Override
        public Fragment createFragment(FragmentFactory factory) {
            return CategoriesFragment.newInstance();
        }
    }

    private static class ProductsFragmentScreen implements FragmentScreen {

        /**
         * The category code is the only argument passed to ProductsFragment.newInstance.
         */
        private String categoryCode;

        public ProductsFragmentScreen(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        @Override
        public String getScreenKey() {
            // The key is the same for every category code, so screens for different categories
            // share one key.
            return ProductsFragmentScreen.class.getCanonicalName();
        }

        @Override
        public boolean getClearContainer() {
            return true;
        }

        @Override
        public Fragment createFragment(FragmentFactory factory) {
            return ProductsFragment.newInstance(categoryCode);
        }
    }
}
