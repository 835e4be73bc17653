/*
 * Shows the details of one transaction, chosen by the UUID passed through newInstance, and lets
 * the user cancel or email it. onCreateView binds the views, reads the UUID and wires the buttons,
 * then attaches TransactionPresenter and calls viewIsReady with the UUID. The presenter fills the
 * screen through updateData, setProductsList and hideProductList, uses the progress methods while
 * work runs, and reports results through the dialog methods. Cancellation and email start only
 * from dialogs, and the presenter does the actual work.
 */
package ru.sydezo.cashless.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.teltatia.nfp.models.product.ProductItem;
import ru.teltatia.nfp.models.transactions.TransactionDetails;
import ru.teltatia.nfp.models.transactions.TransactionStatus;
import ru.sydezo.cashless.CashierApplication;
import ru.sydezo.cashless.R;
import ru.sydezo.cashless.commons.DateUtils;
import ru.sydezo.cashless.commons.MathUtils;
import ru.sydezo.cashless.presenters.TransactionPresenter;
import ru.sydezo.cashless.views.activities.MainActivity;
import ru.sydezo.cashless.views.adapters.TransactionsProductAdapter;

public class TransactionFragment extends BaseFragment {

    /**
     * Argument key written by newInstance and read by readBundle.
     */
    private static final String TRANSACTION_UUID = "transactionUuid";

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.dateCreated)
    TextView dateCreated;

    @BindView(R.id.totalAmount)
    TextView totalAmount;

    @BindView(R.id.personalFunds)
    TextView personalFunds;

    @BindView(R.id.personalFundsLayout)
    LinearLayout personalFundsLayout;

    @BindView(R.id.operationType)
    TextView operationType;

    @BindView(R.id.TxDateTime)
    TextView txDateTime;

    @BindView(R.id.txRef)
    TextView txRef;

    @BindView(R.id.card)
    TextView card;

    @BindView(R.id.productsList)
    RecyclerView productsList;

    @BindView(R.id.cancelTransaction)
    Button cancelTransaction;

    @BindView(R.id.productsLayout)
    LinearLayout productsLayout;

    @BindView(R.id.sentToEmail)
    Button sentToEmail;

    @BindView(R.id.sendToPrinter)
    Button sendToPrinter;

    @BindView(R.id.productsTotalAmount)
    TextView productsTotalAmount;

    @BindView(R.id.transactionBottomButtons)
    LinearLayout transactionBottomButtons;

    @Inject
    TransactionPresenter presenter;

    private String transactionUuid;

    private TransactionsProductAdapter productsAdapter;

    public static TransactionFragment newInstance(String transactionUuid) {
        Bundle args = new Bundle();
        args.putString(TRANSACTION_UUID, transactionUuid);
        TransactionFragment fragment = new TransactionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.transaction_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // readBundle must run before init, since init hands transactionUuid to the presenter.
        readBundle(getArguments());
        init();
        return view;
    }

    /**
     * A missing bundle leaves transactionUuid null, and null is then what viewIsReady gets.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            transactionUuid = bundle.getString(TRANSACTION_UUID);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter stays attached until onDestroy.
        presenter.detachView();
    }

    private void init() {
        ((MainActivity) activity).setTitle(getString(R.string.transaction_fragment_title));
        ((MainActivity) activity).setHomeButton(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        productsList.setHasFixedSize(true);
        productsList.setLayoutManager(layoutManager);
        // Starts empty; setProductsList fills it later.
        productsAdapter = new TransactionsProductAdapter(new ArrayList<>());
        productsList.setAdapter(productsAdapter);
        // The click opens a confirmation first; cancellation itself starts only from its yes
        // button.
        cancelTransaction.setOnClickListener(view -> confirmDialog());
        sentToEmail.setOnClickListener(view -> openEmailDialog());
        //Логика печати отсутствует
        sendToPrinter.setOnClickListener(view -> Toast.makeText(activity, "Пока не реализованно!", Toast.LENGTH_SHORT).show());
        // The field is replaced with the app component's presenter, which is attached before
        // viewIsReady so its first callbacks reach this view.
        presenter = CashierApplication.me().getAppComponent().getTransactionPresenter();
        presenter.attachView(this);
        presenter.viewIsReady(transactionUuid);
    }

    private void openEmailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // A fresh input is created for each dialog, so no text carries over between openings.
        EditText input = new EditText(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        input.setLayoutParams(lp);
        // The text is read only when Send is tapped and is passed as is to sendEmail, including an
        // empty string; Cancel just cancels the dialog.
        builder.setMessage(getString(R.string.transaction_fragment_emailDialog_email))
                .setPositiveButton(getString(R.string.transaction_fragment_emailDialog_send), (dialog, id) -> presenter.sendEmail(input.getText().toString()))
                .setNegativeButton(getString(R.string.transaction_fragment_emailDialog_cancel), (dialog, id) -> dialog.cancel());
        builder.setView(input);
        // show() both creates and displays the dialog, and no reference to it is kept.
        builder.show();
    }

    private void confirmDialog() {
        // Yes calls cancelTransaction with no argument; the other button only cancels the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(getString(R.string.transaction_fragment_confirmDialog_message))
                .setPositiveButton(getString(R.string.transaction_fragment_confirmDialog_yes), (dialog, id) -> presenter.cancelTransaction())
                .setNegativeButton(getString(R.string.transaction_fragment_confirmDialog_cancel), (dialog, id) -> dialog.cancel())
                .show();
    }

    public void showSendEmailSuccess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.dialog_email_title))
                .setMessage(activity.getString(R.string.dialog_email_sendSuccess))
                .setPositiveButton(activity.getString(R.string.dialog_email_closeButton),
                        (dialogInterface, i) -> dialogInterface.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * error is inserted into the dialog_email_sendError resource through getString with format
     * arguments, so the resource decides where the error text appears.
     */
    public void showSendEmailError(String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.dialog_email_title))
                .setMessage(activity.getString(R.string.dialog_email_sendError, error))
                .setPositiveButton(activity.getString(R.string.dialog_email_closeButton),
                        (dialogInterface, i) -> dialogInterface.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches while progress shows, so no
        // button can start a second request; hideProgress must follow or the screen stays
        // unresponsive.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        // The flag is not counted, so one hideProgress undoes any number of showProgress calls.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * The payment success dialog has one button, which only closes it.
     */
    public void showSuccessDialog() {
        AlertDialog alertDialog = PayDialogDirector.createSuccessDialog(activity);
        alertDialog.show();
    }

    /**
     * message is shown as plain text, not parsed as HTML.
     */
    public void showErrorDialog(String message) {
        AlertDialog alertDialog = PayDialogDirector.createErrorDialog(activity, message);
        alertDialog.show();
    }

    public void updateData(TransactionDetails transaction) {
        // Only the DECREASE status enables the cancel button; every other status disables it.
        boolean cancellable = transaction.getTransactionStatus() == TransactionStatus.DECREASE;
        // Personal funds appear only when the products total strictly exceeds the charged total,
        // and the row then holds the difference: products 500.00 and total 350.00 give 150.00.
        // When the amounts are equal the row keeps its current state, since this method only ever
        // makes it visible.
        if (transaction.getProductsTotalAmount().compareTo(transaction.getTotalAmount()) > 0) {
            personalFundsLayout.setVisibility(View.VISIBLE);
            personalFunds.setText(MathUtils.formatToLocaleString(transaction.getProductsTotalAmount().subtract(transaction.getTotalAmount())));
        }
        cancelTransaction.setEnabled(cancellable);
        dateCreated.setText(DateUtils.fullDateTimeToString(transaction.getDateCreated()));
        totalAmount.setText(MathUtils.formatToLocaleString(transaction.getTotalAmount()));
        // The status text is the enum's toString, not a string resource.
        operationType.setText(transaction.getTransactionStatus().toString());
        txDateTime.setText(DateUtils.fullDateTimeToString(transaction.getTxDateTime()));
        card.setText(transaction.getCard());
        txRef.setText(transaction.getTxRef());
        productsTotalAmount.setText(MathUtils.formatToLocaleString(transaction.getProductsTotalAmount()));
    }

    /**
     * Hides the products section and the bottom button row together.
     */
    public void hideProductList() {
        productsLayout.setVisibility(View.GONE);
        transactionBottomButtons.setVisibility(View.GONE);
    }

    public void setProductsList(List<ProductItem> data) {
        // The list is replaced in one step, without a diff.
        productsAdapter.setData(data);
    }
}
