/*
 * Base activity that reacts to the NFC adapter being switched off or on. Subclasses call
 * registerNfcReceiver to start listening; the adapter turning off brings up a non-cancelable
 * dialog that offers the NFC settings screen or closes the activity, and turning on dismisses that
 * dialog. The other helpers let subclasses open or close the same dialog, or show a short toast
 * when NFC is not supported.
 */
package ru.sydezo.cashless.views.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import ru.sydezo.cashless.R;

public abstract class BaseNfcActivity extends AppCompatActivity {

    private AlertDialog alertDialog;

    /**
     * The receiver is an inner class, so it calls showEnableNfcDialog and closeEnableNfcDialog on
     * this activity instance.
     */
    protected final NfcChangeHandler nfcChangeHandler = new NfcChangeHandler();

    private void startNfcSettingsActivity() {
        startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
    }

    /**
     * Only the adapter state change action is filtered, which matches the single action onReceive
     * checks for.
     */
    protected void registerNfcReceiver() {
        IntentFilter filter = new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED);
        registerReceiver(nfcChangeHandler, filter);
    }

    protected void closeEnableNfcDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Each call builds a new dialog and overwrites alertDialog, so closeEnableNfcDialog dismisses
     * only the most recently shown one. The negative button finishes the activity, and
     * setCancelable(false) keeps back press from closing the dialog.
     */
    protected void showEnableNfcDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(getString(R.string.nfc_activity_nfc_disabled))
                .setMessage(getString(R.string.nfc_open_settings_message))
                .setPositiveButton(getString(R.string.nfc_open_settings_yes),
                        (dialog, which) -> startNfcSettingsActivity())
                .setNegativeButton(getString(R.string.nfc_open_settings_cancel),
                        (dialog, which) -> finish())
                .setCancelable(false);
        alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    protected void showNfcNotSupportedMessage() {
        Toast.makeText(this, getString(R.string.nfc_activity_nfc_not_supported_message), Toast.LENGTH_SHORT).show();
    }

    private class NfcChangeHandler extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (NfcAdapter.ACTION_ADAPTER_STATE_CHANGED.equals(action)) {
                // A broadcast with no state extra is treated as STATE_OFF and shows the dialog.
                int state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF);
                switch (state) {
                    case NfcAdapter.STATE_OFF:
                        showEnableNfcDialog();
                        break;
                    case NfcAdapter.STATE_ON:
                        closeEnableNfcDialog();
                        break;
                    // Transitional states such as turning on or turning off are ignored.
                    default:
                        break;
                }
            }
        }
    }
}
