/*
 * Reads the identifier of an NFC-A tag and returns it, converted by ConvertUtils.getDec, as the
 * "muid" extra of the activity result. While resumed it listens through reader mode when hasHCE is
 * true and through foreground dispatch otherwise, and onPause turns off whichever was used. Both
 * paths end in performTransaction, which connects, reads the id, sets the result and finishes, or
 * shows a toast on an I/O error.
 */
package ru.sydezo.cashless.views.activities;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;

import ru.sydezo.cashless.R;
import ru.sydezo.cashless.commons.ConvertUtils;

public class NfcActivityA extends BaseNfcActivity {
    private static final String MUID = "muid";

    private static final IntentFilter[] INTENT_FILTERS = { new IntentFilter(
            NfcAdapter.ACTION_TECH_DISCOVERED
    ) };
    /**
     * A tech list entry matches only when the tag exposes every tech in that inner array, so
     * dispatch needs both NfcA and IsoDep.
     */
    private static final String[][] TECHS = {{NfcA.class.getName(), IsoDep.class.getName()}};

    private NfcAdapter mAdapterNFC;
    private PendingIntent mPendingIntent;

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdapterNFC = NfcAdapter.getDefaultAdapter(this);
        if (mAdapterNFC == null) {
            showNfcNotSupportedMessage();
            finish();
            // Returning here keeps the rest of onCreate from using the absent adapter.
            return;
        }

        Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        setContentView(R.layout.activity_nfc_a);

        ButterKnife.bind(this);

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadUrl("file:///android_asset/payPass.html");
    }

    @Override
    public void onPause(){
        super.onPause();
        unregisterReceiver(nfcChangeHandler);
        closeEnableNfcDialog();
        if(hasHCE()){
            setReaderMode(false, 0);
        } else {
            mAdapterNFC.disableForegroundDispatch(this);

        }
    }

    @Override
    public void onResume(){
        super.onResume();
        registerNfcReceiver();
        if (!mAdapterNFC.isEnabled()) { // включен ли NFC модуль?
            showEnableNfcDialog();
            // With NFC off, neither reader mode nor dispatch is started; the receiver registered
            // above stays registered until onPause.
            return;
        }
        if(hasHCE()){
            // 3000 is passed as EXTRA_READER_PRESENCE_CHECK_DELAY, in milliseconds.
            setReaderMode(true, 3000);
        } else {
            mAdapterNFC.enableForegroundDispatch(this, mPendingIntent, INTENT_FILTERS, TECHS);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every new intent is treated as a tag intent, with no action check.
        performTransaction(intent);
    }

    private boolean hasHCE(){
        return true;
    }

    /**
     * Turning on polls only NFC-A tags and skips the system NDEF check. Turning off only calls
     * disableReaderMode.
     */
    private void setReaderMode(boolean on, int delay) {
        if (mAdapterNFC==null || !hasHCE()){
            return;
        }
        if (!on){
            mAdapterNFC.disableReaderMode(this);
            return;
        }

        Bundle options = new Bundle();
        options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, delay);
        int readerFlags = NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;

        // The callback wraps the Tag in an intent under EXTRA_TAG so both delivery paths share
        // performTransaction. It runs on a binder thread, not the UI thread.
        mAdapterNFC.enableReaderMode(this, tag -> {
            Intent i = new Intent().putExtra(NfcAdapter.EXTRA_TAG, tag);
            performTransaction(i);
        }, readerFlags, options);
    }

    /**
     * Expects the tag under EXTRA_TAG; NfcA.get returns null for a tag that lacks NfcA.
     */
    private void performTransaction(final Intent nfcIntent) {
        final NfcA nfcA;
        Tag tagFromIntent = nfcIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // NfcA technology of the discovered tag
        nfcA = NfcA.get(tagFromIntent);

        try {
            nfcA.connect();
            // Only the tag id is read after connecting; no command is sent to the tag.
            byte[] id = nfcA.getTag().getId();
            Intent intent = new Intent();
            intent.putExtra(MUID, ConvertUtils.getDec(id));
            setResult(RESULT_OK, intent);
            finish();
        } catch (IOException e) {
            // Reader mode calls back on a binder thread: the toast is shown on the UI thread.
            runOnUiThread(() -> Toast.makeText(this, getString(R.string.nfc_activity_card_reading_error_message), Toast.LENGTH_SHORT).show());
        } finally {
            // The connection is closed on success and on failure alike; an error while closing is
            // only logged.
            if (nfcA != null) {
                try {
                    nfcA.close();
                } catch (IOException e) {
                    Log.v("tag", "error closing the tag");
                }
            }
        }
    }
}
