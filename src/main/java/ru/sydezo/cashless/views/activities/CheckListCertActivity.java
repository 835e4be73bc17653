/*
 * Screen that shows a card-reading page in a web view, starts a MirPay card check on creation,
 * then returns the outcome to the caller and closes. MirPay reports through the Callback methods:
 * onCardInfo sets RESULT_OK with the card PAN under the "PAN" extra, and onCardError sets
 * RESULT_CANCELED with a timeout message under "MSG". A loading dialog is shown before the check
 * starts and dismissed on either result.
 */
package ru.sydezo.cashless.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.sydezo.cashless.R;
import ru.sydezo.cashless.card.Constant;
import ru.sydezo.cashless.card.CardInfo;
import ru.sydezo.cashless.card.MirPay;
import ru.sydezo.cashless.views.LoadingDialog;

public class CheckListCertActivity extends AppCompatActivity implements MirPay.Callback {

    private LoadingDialog loadDialog;
    @BindView(R.id.toolbarCheckList)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Bound to the main looper; dismissLoadingDialog clears anything queued on it.
     */
    private final Handler dlgHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list_cert);
        ButterKnife.bind(this);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadUrl("file:///android_asset/payPass.html");
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The toolbar must be installed as the action bar before getSupportActionBar can return it.
     * The card check starts only inside the null check, so without an action bar no dialog is
     * shown and no result is delivered.
     */
    private void init() {
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle("Список сертификатов");
            MirPay mirPay = new MirPay();
            // The callback is registered before checkCard so that results reported by the check
            // reach this activity.
            mirPay.registerCallBack(this);
            showLoadingDialog("НЕ ПРИКЛАДЫВАЙТЕ КАРТУ");
            mirPay.checkCard();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void showLoadingDialog(final String message) {
        runOnUiThread(() -> loadingDialog(message));
    }

    private void loadingDialog(String message) {
        if (loadDialog == null) {
            loadDialog = new LoadingDialog(CheckListCertActivity.this, message);
        } else {
            loadDialog.setMessage(message);
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    /**
     * Goes through runOnUiThread so the MirPay callbacks may call it from a thread other than the
     * UI thread.
     */
    protected void dismissLoadingDialog() {
        runOnUiThread(() -> {
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            dlgHandler.removeCallbacksAndMessages(null);
        });
    }

    @Override
    public void onCardInfo(CardInfo cardInfo) {
        Log.i(Constant.TAG, "onCardInfo");
        dismissLoadingDialog();
        Intent intent = new Intent();
        // A null PAN still yields RESULT_OK, with a fixed "could not read" message in place of the
        // number.
        intent.putExtra("PAN", cardInfo.getCardPan() != null ? cardInfo.getCardPan() : "Карту не удалось прочитать");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCardError(String errorMsg) {
        Log.e(Constant.TAG, errorMsg);
        dismissLoadingDialog();
        Intent intent = new Intent();
        // errorMsg is only logged; the caller always receives the same fixed message.
        intent.putExtra("MSG", "Время истекло, повторите попытку");
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
