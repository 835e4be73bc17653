/*
 * Activity that shows a blocking loading dialog with a fixed prompt as soon as it is created; the
 * dialog is built once and reused, and every show or dismiss goes through the UI thread.
 */
package ru.sydezo.cashless.views;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class ShowLoadingDialog extends Activity {

    private final Handler dlgHandler = new Handler();
    private LoadingDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoadingDialog("Приложите Карту");
    }

    /**
     * Can be called from any thread; a second call updates the text of the existing dialog instead
     * of opening another.
     */
    public void showLoadingDialog(final String message) {
        runOnUiThread(() -> loadingDialog(message));
    }

    private void loadingDialog(String message) {
        if (loadDialog == null) {
            loadDialog = new LoadingDialog(ShowLoadingDialog.this, message);
        } else {
            loadDialog.setMessage(message);
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        runOnUiThread(() -> {
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            // Clears every pending callback and message posted to dlgHandler.
            dlgHandler.removeCallbacksAndMessages(null);
        });
    }
}
