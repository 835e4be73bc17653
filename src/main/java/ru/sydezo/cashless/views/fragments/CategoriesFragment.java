/*
 * Category list screen that delegates to a CategoryPresenter: a download-price button triggers
 * loading and tapping a category opens its products. onCreateView binds the views and then calls
 * init, which gets the presenter from the app component, attaches this view and reports it ready.
 * onDestroy detaches the presenter. The download button is hidden while data is shown or loading,
 * and shown again on error or when the list is empty.
 */
package ru.sydezo.cashless.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.sydezo.cashless.CashierApplication;
import ru.sydezo.cashless.R;
import ru.sydezo.cashless.entities.Category;
import ru.sydezo.cashless.presenters.CategoryPresenter;
import ru.sydezo.cashless.views.activities.MainActivity;
import ru.sydezo.cashless.views.adapters.CategoryAdapter;
import ru.sydezo.cashless.views.adapters.diffs.CategoryDiffUtilCallback;

public class CategoriesFragment extends BaseFragment {

    /**
     * The Dagger members injector fills this field, and init later overwrites it with the app
     * component's presenter.
     */
    @Inject
    CategoryPresenter presenter;

    @BindView(R.id.downloadPrice)
    Button downloadPriceButton;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.categoriesList)
    RecyclerView categoriesList;

    private CategoryAdapter categoryAdapter;

    public static CategoriesFragment newInstance() {
        return new CategoriesFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.catigories_fragment, container, false);

        // Binding comes before init because init uses the bound views. The Unbinder is released in
        // BaseFragment.onDestroy.
        unbinder = ButterKnife.bind(this, view);
        init();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * The casts assume a MainActivity host. The listener lambdas read the presenter field only
     * when clicked, so they use the presenter assigned below.
     */
    private void init() {
        ((MainActivity) activity).setTitle(getString(R.string.categories_title));
        ((MainActivity) activity).setHomeButton(false);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        categoryAdapter = new CategoryAdapter(new ArrayList<>());

        categoriesList.setLayoutManager(layoutManager);
        categoriesList.setAdapter(categoryAdapter);

        downloadPriceButton.setOnClickListener(view -> presenter.downloadPrice());
        // The adapter reports the clicked category's code, which is passed unchanged to
        // openProductsScreen.
        categoryAdapter.setOnItemClickListener(categoryCode -> presenter.openProductsScreen(categoryCode));

        presenter = CashierApplication.me().getAppComponent().getCategoryPresenter();
        presenter.attachView(this);
        presenter.viewIsReady();
    }

    /**
     * Receiving data hides the download button. The diff is computed against the adapter's current
     * list before setData replaces it; otherwise the new list would be compared with itself.
     */
    public void setData(List<Category> categories) {
        downloadPriceButton.setVisibility(View.INVISIBLE);

        CategoryDiffUtilCallback categoryDiffUtilCallback =
                new CategoryDiffUtilCallback(categoryAdapter.getData(), categories);

        DiffUtil.DiffResult categoryDiffResult = DiffUtil.calculateDiff(categoryDiffUtilCallback);

        categoryAdapter.setData(categories);

        categoryDiffResult.dispatchUpdatesTo(categoryAdapter);
    }

    /**
     * The window-wide FLAG_NOT_TOUCHABLE blocks every touch in the activity until hideProgress
     * clears it.
     */
    public void showProgress() {
        downloadPriceButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        activity.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );
    }

    /**
     * onError clears the progress and touch block, then brings the button back so the download can
     * be retried.
     */
    public void onError(String error) {
        hideProgress();
        downloadPriceButton.setVisibility(View.VISIBLE);
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * showEmpty does not call hideProgress, so a caller that showed progress must clear it
     * separately.
     */
    public void showEmpty() {
        downloadPriceButton.setVisibility(View.VISIBLE);
        Toast.makeText(activity, getString(R.string.categories_emptyMessage), Toast.LENGTH_SHORT).show();
    }
}
