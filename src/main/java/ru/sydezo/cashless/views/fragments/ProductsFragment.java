/*
 * Shows the products of one category in a two-column grid and forwards taps to ProductPresenter.
 * The category code travels in the fragment arguments from newInstance and is read in
 * onCreateView. It is handed to the presenter once the adapter is wired and the view attached. The
 * presenter then pushes lists, progress state and messages back through the public methods, and
 * setData diffs each new list against the current one so only changed cells update.
 */
package ru.sydezo.cashless.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.sydezo.cashless.CashierApplication;
import ru.sydezo.cashless.R;
import ru.sydezo.cashless.entities.Product;
import ru.sydezo.cashless.presenters.ProductPresenter;
import ru.sydezo.cashless.views.activities.MainActivity;
import ru.sydezo.cashless.views.adapters.ProductsAdapter;
import ru.sydezo.cashless.views.adapters.diffs.ProductDiffUtilCallback;

public class ProductsFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance and readBundle; both must use the same string.
     */
    private static final String CATEGORY_CODE = "categoryCode";

    @BindView(R.id.productsList)
    RecyclerView productsList;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Inject
    ProductPresenter presenter;

    private String categoryCode;

    private ProductsAdapter productsAdapter;

    public static ProductsFragment newInstance(String categoryCode) {
        Bundle args = new Bundle();
        args.putString(CATEGORY_CODE, categoryCode);
        ProductsFragment fragment = new ProductsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no arguments categoryCode stays null, and null is then what viewIsReady receives.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            categoryCode = bundle.getString(CATEGORY_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.product_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments are read before init because init passes categoryCode to the presenter.
        readBundle(getArguments());
        init();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter stays attached until onDestroy.
        presenter.detachView();
    }

    private void init() {
        ((MainActivity) activity).setTitle(getString(R.string.products_title));
        ((MainActivity) activity).setHomeButton(true);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        productsAdapter = new ProductsAdapter(new ArrayList<>());
        productsList.setHasFixedSize(true);
        productsList.setLayoutManager(layoutManager);
        // The click callback's value, named partnerCode, is passed straight to addProductToBasket.
        productsAdapter.setOnItemClickListener(partnerCode -> presenter.addProductToBasket(partnerCode));
        productsAdapter.setOnItemInfoClickListener(product -> presenter.showInfo(product));
        productsList.setAdapter(productsAdapter);
        // The presenter is taken from the app component here, replacing the field. It must be
        // attached before viewIsReady so its first results have a view to reach.
        presenter = CashierApplication.me().getAppComponent().getProductPresenter();
        presenter.attachView(this);
        presenter.viewIsReady(categoryCode);
    }

    public void setData(List<Product> data) {
        // The diff is computed from the adapter's current list before that list is replaced;
        // calling setData first would compare the new list with itself and produce no updates.
        ProductDiffUtilCallback diffUtilCallback = new ProductDiffUtilCallback(productsAdapter.getData(), data);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffUtilCallback);
        productsAdapter.setData(data);
        // Dispatch comes after setData so the adapter already returns the new items when the
        // change notifications land.
        diffResult.dispatchUpdatesTo(productsAdapter);
    }

    /**
     * true shows the added message and false the not-added message, both as short toasts.
     */
    public void showAddSuccessToBasketMessage(boolean isSuccess) {
        if (isSuccess) {
            Toast.makeText(activity, getString(R.string.products_productAdded), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, getString(R.string.products_productNotAdded), Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void showInfo(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
