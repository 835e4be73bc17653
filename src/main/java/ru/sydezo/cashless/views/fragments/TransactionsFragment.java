/*
 * Lists transactions with paging, an empty state and retry. init wires the adapter's item,
 * load-more and retry callbacks and the tryAgain button to TransactionsPresenter, then attaches
 * the presenter and calls viewIsReady. The presenter drives the screen through the public methods,
 * and addData passes each page together with a hasNext flag to the adapter. The empty block, the
 * list and the adapter's error state are toggled separately, so the presenter chooses the
 * combination.
 */
package ru.sydezo.cashless.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.teltatia.nfp.models.transactions.TransactionItem;
import ru.sydezo.cashless.CashierApplication;
import ru.sydezo.cashless.R;
import ru.sydezo.cashless.presenters.TransactionsPresenter;
import ru.sydezo.cashless.views.activities.MainActivity;
import ru.sydezo.cashless.views.adapters.TransactionsAdapter;

public class TransactionsFragment extends BaseFragment {

    @BindView(R.id.transactionsList)
    RecyclerView transactionsList;

    @BindView(R.id.emptyText)
    TextView emptyText;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.empty)
    LinearLayout empty;

    @BindView(R.id.HScrollLayout)
    LinearLayout HScrollLayout;

    @BindView(R.id.tryAgain)
    Button tryAgain;

    @Inject
    TransactionsPresenter presenter;

    private TransactionsAdapter transactionsAdapter;

    /**
     * Needs no arguments, so no bundle is set.
     */
    public static TransactionsFragment newInstance() {
        return new TransactionsFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.transactions_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void init() {
        ((MainActivity) activity).setTitle(getString(R.string.transactions_fragment_title));
        ((MainActivity) activity).setHomeButton(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        // False: the item count changes as pages arrive, so the RecyclerView re-measures on
        // adapter changes.
        transactionsList.setHasFixedSize(false);
        transactionsList.setLayoutManager(layoutManager);
        transactionsAdapter = new TransactionsAdapter(new ArrayList<>());
        transactionsAdapter.setOnItemClickListener(transactionId -> presenter.openTransactionScreen(transactionId));
        transactionsAdapter.setLoadMoreClickListener(() -> presenter.loadTransactions());
        // The adapter's retry item and the tryAgain button both call presenter.tryAgain.
        transactionsAdapter.setRetryClickListener(() -> presenter.tryAgain());
        tryAgain.setOnClickListener(view -> presenter.tryAgain());
        transactionsList.setAdapter(transactionsAdapter);
        // Replaces the field with the app component's presenter and attaches it before viewIsReady
        // so the first page can reach this view.
        presenter = CashierApplication.me().getAppComponent().getTransactionsPresenter();
        presenter.attachView(this);
        presenter.viewIsReady();
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * hasNext goes to the adapter along with the page; how it is shown is up to
     * TransactionsAdapter.
     */
    public void addData(List<TransactionItem> data, boolean hasNext) {
        transactionsAdapter.addData(data, hasNext);
    }

    /**
     * Shows the empty block with errorText but leaves the list's visibility to hideList and
     * showList.
     */
    public void showEmpty(String errorText) {
        empty.setVisibility(View.VISIBLE);
        emptyText.setText(errorText);
    }

    public void hideEmpty() {
        empty.setVisibility(View.GONE);
    }

    public void hideList() {
        transactionsList.setVisibility(View.GONE);
    }

    public void showList() {
        transactionsList.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the adapter's error state, which is separate from the empty block.
     */
    public void showError() {
        transactionsAdapter.showError(true);
    }

    public void hideError() {
        transactionsAdapter.showError(false);
    }
}
