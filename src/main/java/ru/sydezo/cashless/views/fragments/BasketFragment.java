/*
 * Basket screen that shows basket items and a total, and passes button presses and item clicks to
 * a BasketPresenter. onCreateView binds the views and then calls init, which gets the presenter
 * from the app component, attaches this view and reports it ready. onDestroy detaches the
 * presenter. The public methods are the view side that the attached presenter can drive. Each
 * start…Screen method launches an activity for result under its own request code. onActivityResult
 * then sends the extras from the returned intent to the matching presenter method.
 */
package ru.sydezo.cashless.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.vavr.control.Option;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.teltatia.nfp.models.payment.ConfirmDetails;
import ru.sydezo.cashless.CashierApplication;
import ru.sydezo.cashless.R;
import ru.sydezo.cashless.card.Constant;
import ru.sydezo.cashless.entities.BasketItem;
import ru.sydezo.cashless.presenters.BasketPresenter;
import ru.sydezo.cashless.repositories.BasketRepository;
import ru.sydezo.cashless.views.activities.BarcodeActivity;
import ru.sydezo.cashless.views.activities.MIRCardActivity;
import ru.sydezo.cashless.views.activities.MainActivity;
import ru.sydezo.cashless.views.activities.NfcActivity;
import ru.sydezo.cashless.views.activities.NfcActivityA;
import ru.sydezo.cashless.views.activities.NfcActivityAll;
import ru.sydezo.cashless.views.activities.PersonNumberActivity;
import ru.sydezo.cashless.views.adapters.BasketAdapter;
import ru.sydezo.cashless.views.adapters.diffs.BasketDiffUtilCallback;

public class BasketFragment extends BaseFragment {

    /**
     * These are the extra keys that the launched activities use in their result intents.
     * SCM_REQUEST reads BARCODE too, because both scans go through BarcodeActivity.
     */
    private static final String PERSON_REG_NUMBER = "person_reg_number";
    private static final String BARCODE = "barcode";
    private static final String EXP_DATE = "exp_date";
    private static final String PAN = "pan";
    private static final String MUID = "muid";
    private static final int IS_START = 0;
    /**
     * Request codes passed to startActivityForResult must all differ, because onActivityResult
     * tells the returning screen apart by this value alone.
     */
    private static final int NFC_REQUEST = 666;
    private static final int PERSON_NUMBER_REQUEST = 777;
    private static final int BARCODE_REQUEST = 778;
    private static final int SCM_REQUEST = 779;

    private static final int NFC_A_REQUEST = 667;

    private static final int NFC_ALL_REQUEST = 668;

    private static final int MIR_EC_REQUEST = 669;

    /**
     * The Dagger members injector fills this field, and init later replaces it with the presenter
     * from the app component.
     */
    @Inject
    BasketPresenter presenter;

    @BindView(R.id.totalSum)
    TextView total;
    @BindView(R.id.payButton)
    Button payButton;
    @BindView(R.id.payLoading)
    ProgressBar progressBar;
    @BindView(R.id.basketList)
    RecyclerView basketList;
    @BindView(R.id.cancelButton)
    Button clearBasketButton;

    /**
     * The adapter is created in init with an empty list. setData always diffs against whatever
     * list the adapter holds at that moment.
     */
    private BasketAdapter basketAdapter;

    public static BasketFragment newInstance() {
        return new BasketFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.basket_fragment, container, false);

        // Binding has to come before init, because init reads the bound views. The returned
        // Unbinder is released in BaseFragment.onDestroy.
        unbinder = ButterKnife.bind(this, view);
        init();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // By this point super.onDestroy has already unbound the views, so the presenter must not
        // touch them after detaching.
        presenter.detachView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result other than RESULT_OK, a cancel included, ends here with a toast and the super
        // call, whatever the request code. The data intent is not read on this path.
        if (resultCode != Activity.RESULT_OK) {
            Toast.makeText(activity, getString(R.string.basket_onActivityResultNotOk), Toast.LENGTH_SHORT).show();
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // Each branch returns after calling the presenter. An OK result with a request code not
        // listed here falls through to the end and does nothing.
        if (requestCode == NFC_REQUEST) {
            String pan = data.getStringExtra(PAN);
            String expDate = data.getStringExtra(EXP_DATE);
            presenter.panReceived(pan, expDate);
            return;
        }

        if (requestCode == NFC_A_REQUEST) {
            String muid = data.getStringExtra(MUID);
            presenter.muidReceived(muid);
            return;
        }

        // This branch uses the same extras and presenter call as NFC_REQUEST; only the activity
        // that was launched differs.
        if (requestCode == NFC_ALL_REQUEST) {
            String pan = data.getStringExtra(PAN);
            String expDate = data.getStringExtra(EXP_DATE);
            presenter.panReceived(pan, expDate);
            return;
        }

        if (requestCode == PERSON_NUMBER_REQUEST) {
            String personNumber = data.getStringExtra(PERSON_REG_NUMBER);
            presenter.personNumberReceived(personNumber);
            return;
        }

        if (requestCode == BARCODE_REQUEST) {
            String barcode = data.getStringExtra(BARCODE);
            presenter.barcodeReceived(barcode);
            return;
        }

        // The SCM scan comes back from BarcodeActivity, so its value is under the BARCODE key, not
        // a key of its own.
        if (requestCode == SCM_REQUEST) {
            String scmn = data.getStringExtra(BARCODE);
            presenter.scmReceived(scmn);
            return;
        }
        // This branch writes the FES connection settings into the "nspk.fes.api" preferences
        // first, and only then passes the card data, with the context, to the presenter.
        if (requestCode == MIR_EC_REQUEST) {
            String pan = data.getStringExtra(PAN);
            String expDate = data.getStringExtra(EXP_DATE);
            Log.i("PAN and ExpDate", "**************************************************");
            Log.i("PAN and ExpDate", "**************************************************");

            // getContext returns null once the fragment is detached. Option turns that into an
            // IllegalStateException before getSharedPreferences is reached.
            Context context = Option.of(getContext())
                    .getOrElseThrow(() -> new IllegalStateException("Нет контекста"));

            SharedPreferences settings = context.getSharedPreferences(
                    "nspk.fes.api", Context.MODE_PRIVATE
            );
            // Задаётся параметры FES для связи с платёжным сервисом
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(getString(R.string.nspk_fes_base_path), "https://sandbox1.fes.nspk.ru");
            editor.putString(getString(R.string.nspk_fes_api_key), "YOUR_API_KEY");
            editor.putString(getString(R.string.nspk_fes_mac), "YOUR_MAC_KEY");
            editor.putString("nspk.fes.cashbox-id","YOUR_CASHBOX_ID");
            editor.putInt(getString(R.string.nspk_fes_connection_timeout), 5000);
            editor.putInt(getString(R.string.spk_fes_response_timeout), 5000);
            editor.putInt(getString(R.string.nspk_fes_read_timeout), 5000);
            editor.putInt(getString(R.string.nspk_fes_write_timeout), 5000);
            // apply changes the in-memory preferences at once and writes them to disk in the
            // background. Readers of the same file in this process therefore see the new values
            // without waiting.
            editor.apply();
            SharedPreferences setting = context.getSharedPreferences(getString(R.string.nspk_fes_api), Context.MODE_PRIVATE);
            Log.i("SETTINGS", "**************************************************");
            String path =setting.getString(getString(R.string.nspk_fes_base_path),null);
            Log.i(Constant.TAG, path);
            Log.i("SETTINGS", "**************************************************");
            presenter.mirReceived(context, pan, expDate);
            return;

        }

    }

    /**
     * The casts assume the host activity is a MainActivity. The click lambdas read the presenter
     * field only when clicked, so setting it further down still takes effect. viewIsReady comes
     * last so that the presenter already has this view attached.
     */
    private void init() {
        ((MainActivity) activity).setTitle(getString(R.string.basket_title));
        ((MainActivity) activity).setHomeButton(false);

        basketAdapter = new BasketAdapter(new ArrayList<>());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);

        basketList.setLayoutManager(layoutManager);
        basketList.setAdapter(basketAdapter);
        // Item clicks carry the row's basket id and the id of the clicked view, and ItemHandler
        // turns them into presenter calls.
        basketAdapter.setOnItemClickListener(new BasketFragment.ItemHandler());

        payButton.setOnClickListener(view -> presenter.tryPay());
        clearBasketButton.setOnClickListener(view -> presenter.clearBasketPressed());

        presenter = CashierApplication.me().getAppComponent().getBasketPresenter();
        presenter.attachView(this);
        presenter.viewIsReady();
    }

    public void setTotal(String totalSum) {
        total.setText(totalSum);
    }

    /**
     * The diff must be computed before adapter.setData replaces the old list; otherwise the new
     * list would be compared with itself. For example, with old [A, B] and new [A, B, C], if the
     * callback treats A and B as the same items, one insertion at position 2 is dispatched.
     */
    public void setData(List<BasketItem> basketItems) {
        BasketDiffUtilCallback basketDiffUtilCallback =
                new BasketDiffUtilCallback(basketAdapter.getData(), basketItems);

        DiffUtil.DiffResult basketDiffResult = DiffUtil.calculateDiff(basketDiffUtilCallback);

        basketAdapter.setData(basketItems);

        basketDiffResult.dispatchUpdatesTo(basketAdapter);
    }

    /**
     * Both barcode screens open BarcodeActivity. Only the request code decides whether the result
     * goes to scmReceived or to barcodeReceived.
     */
    public void startScmnScanScreen() {
        Intent intent = new Intent(activity, BarcodeActivity.class);

        startActivityForResult(intent, SCM_REQUEST);
    }

    public void startBarcodeScanScreen() {
        Intent intent = new Intent(activity, BarcodeActivity.class);

        startActivityForResult(intent, BARCODE_REQUEST);
    }

    public void startNfcScanScreen() {
        Intent intent = new Intent(activity, NfcActivity.class);

        startActivityForResult(intent, NFC_REQUEST);
    }

    public void startNfcAScanScreen() {
        Intent intent = new Intent(activity, NfcActivityA.class);

        startActivityForResult(intent, NFC_A_REQUEST);
    }

    public void startNfcAllScanScreen() {
        Intent intent = new Intent(activity, NfcActivityAll.class);

        startActivityForResult(intent, NFC_ALL_REQUEST);
    }

    public void startMirCardScanScreen() {
        Intent intent = new Intent(activity, MIRCardActivity.class);

        startActivityForResult(intent, MIR_EC_REQUEST);
    }

    public void startPersonNumberEnterScreen() {
        Intent intent = new Intent(activity, PersonNumberActivity.class);

        startActivityForResult(intent, PERSON_NUMBER_REQUEST);
    }

    /**
     * FLAG_NOT_TOUCHABLE on the window blocks touches to the whole activity, not just this
     * fragment, until hideProgress clears it. Every showProgress therefore needs a matching
     * hideProgress.
     */
    public void showProgress() {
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
     * This enables or disables the button; its visibility stays the same.
     */
    public void showPayButton(boolean isEnable) {
        payButton.setEnabled(isEnable);
    }

    public void showSuccessPayDialog() {
        AlertDialog successDialog = PayDialogDirector.createSuccessDialog(activity);
        successDialog.show();
    }

    public void showErrorPayDialog(String message) {
        AlertDialog errorDialog = PayDialogDirector.createErrorDialog(activity, message);
        errorDialog.show();
    }

    /**
     * The lambda is handed to PayDialogDirector, so applyMixedCheck runs only through that dialog.
     */
    public void showMixedCheck(String text) {
        AlertDialog mixedCheckDialog = PayDialogDirector.createMixedCheckDialog(
                activity,
                text,
                () -> presenter.applyMixedCheck()
        );
        mixedCheckDialog.show();
    }

    /**
     * The listener is set after newInstance and is not put into the dialog arguments.
     */
    public void showConfirmPhotoDialog(ConfirmDetails confirmDetails) {
        ConfirmDialog confirmDialog =
                ConfirmDialog.newInstance(
                        confirmDetails.getPersonPhotoUrl(),
                        confirmDetails.getPersonFullName(),
                        confirmDetails.getSnilsCode()
                );

        confirmDialog.setListener(dialog -> presenter.applyConfirmPhoto());

        confirmDialog.show(activity.getSupportFragmentManager(), "missiles");
    }

    /**
     * viewId is the id of the clicked child view inside a basket row. Any id other than the three
     * below throws IllegalArgumentException, so a new button in the item layout needs its own case
     * here.
     */
    private class ItemHandler implements BasketAdapter.OnItemClickListener {
        @Override
        public void onItemClick(Long basketId, int viewId) {
            switch (viewId) {
                case R.id.incrementBasketItem:
                    presenter.changeCount(basketId, BasketRepository.Operation.PLUS);
                    break;
                case R.id.decBasketItem:
                    presenter.changeCount(basketId, BasketRepository.Operation.MINUS);
                    break;
                case R.id.removeBasketItem:
                    presenter.deleteItem(basketId);
                    break;
                default:
                    throw new IllegalArgumentException("Not recognized!");
            }
        }
    }
}
