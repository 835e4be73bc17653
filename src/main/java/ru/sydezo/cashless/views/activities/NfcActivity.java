/*
 * Reads a contactless payment card through the NFC adapter and returns the card number and
 * expiration date to the calling activity. onCreate builds a single-top pending intent. While the
 * activity is resumed, foreground dispatch uses it to send NfcA tag discoveries back to this same
 * instance through onNewIntent. performTransaction passes the tag intent to the CoreEMV_NSPC
 * terminal, parses the reply with parseTLV4List and puts two of its values in the result before
 * finishing. onResume registers the NFC state receiver and enables dispatch, and onPause undoes
 * both, so the two must stay paired.
 */
package ru.sydezo.cashless.views.activities;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;

import ru.sydezo.cashless.R;

import team.sls.coreemv.nspc.CoreEMV_NSPC;

public class NfcActivity extends BaseNfcActivity {
    /**
     * Extra keys of the result intent; NfcActivityAll writes its result under the same literal
     * keys "pan" and "exp_date".
     */
    private static final String PAN = "pan";
    private static final String EXP_DATE = "exp_date";
    /**
     * Foreground dispatch delivers only ACTION_TECH_DISCOVERED, and only for tags that expose
     * NfcA.
     */
    private static final IntentFilter[] INTENT_FILTERS = { new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED) };
    private static final String[][] TECHS = {{ NfcA.class.getName() }};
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
        }

        // FLAG_ACTIVITY_SINGLE_TOP makes the dispatched tag intent arrive in onNewIntent of the
        // running instance instead of starting a new activity.
        Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        setContentView(R.layout.nfc_activity);
        ButterKnife.bind(this);

        setTitle(getString(R.string.nfc_activity_title));
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadUrl("file:///android_asset/payPass.html");
    }

    @Override
    public void onPause(){
        super.onPause();
        unregisterReceiver(nfcChangeHandler);
        closeEnableNfcDialog();
        // Android requires foreground dispatch to be disabled before the activity leaves the
        // foreground, which is why this mirrors enableForegroundDispatch in onResume.
        mAdapterNFC.disableForegroundDispatch(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        registerNfcReceiver();
        if (!mAdapterNFC.isEnabled()) { // включен ли NFC модуль?
            showEnableNfcDialog();
        }

        // Dispatch is enabled even when NFC is off; the dialog above only prompts the user to turn
        // it on.
        mAdapterNFC.enableForegroundDispatch(this, mPendingIntent, INTENT_FILTERS, TECHS);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only tech-discovered intents start a transaction; any other intent delivered to the
        // running instance is ignored.
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            performTransaction(intent);
        }
    }

    private void performTransaction(final Intent nfcIntent) {
        try {
            final String caPkTestE = "010001";
            final String caPkTestN = "CD1DADAD7196EADD7CBC377434398A7222BAD33FCA9D22E7CD6D48D682088BD07916B5418B13F40E17D66B8F54D8D2B3ECFC6238EFC4130E0362A637285F572EA8D0871CFB8F6A0923425461D7EC3D04460DCAA09B619351E3E2696B17548682A20B9877656634A64D7BDF34821BF8C3714914810C157D4025A891D540AAA2AE1F49BD4ADFA11DD3EB0CB2800288E8DD21350806D901B1B06A35CDA69D04A9F99AB8EF5B622944EE91B009C9AD21959CB82A1D26738C0674885C7DB92E03120B";
            final String aid = "A000000487030707";
            final int caPkTestIndex = 0x07;

            String respInitTransaction;
            String responseTagsInitTransaction;
            String pan;
            String applicationExpirationDate;

            // A new terminal is built on every tap, so the public key below is added again for
            // each transaction.
            final CoreEMV_NSPC terminal = new CoreEMV_NSPC("0643");

            // Добавление ключа
            terminal.addCAPublicKey(caPkTestIndex, caPkTestN, caPkTestE);

            // Выполнить инициализацию транзакции
            // Если ошибки не было, то ответ содержит дополнительные теги, которые указаны в "responseTagsInitTransaction"
            responseTagsInitTransaction = "F100005AF1005F34F1005F24";
            // The third argument lists the wanted reply tags as consecutive 8-character codes.
            // parseTLV4List keys its map by those same 8-character codes, which the lookups below
            // use.
            respInitTransaction = terminal.initTransaction(nfcIntent, aid, responseTagsInitTransaction);
            HashMap<String, String> tlv4Map = parseTLV4List(respInitTransaction);
            // A tag absent from the reply yields null here, and that null goes into the result
            // intent as is.
            pan = tlv4Map.get("F100005A");
            applicationExpirationDate = tlv4Map.get("F1005F24");

            Intent intent = new Intent();
            intent.putExtra(PAN, pan);
            intent.putExtra(EXP_DATE, applicationExpirationDate);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Throwable e) {
            Toast.makeText(this, getString(R.string.nfc_activity_card_reading_error_message), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each record is an 8-character tag, an 8-hex-digit byte length, then length*2 hex characters
     * of value. Example: "0000005A" "00000002" "1234" reads the tag at offset 0 and the length 2
     * at offset 8, takes the value from 16 to 20, then the loop moves to offset 20. A repeated tag
     * keeps its last value, and an empty string gives an empty map.
     */
    private HashMap<String, String> parseTLV4List(String tlv4List) {
        HashMap<String, String> tlv4Map = new HashMap<>();

        // Whitespace is stripped first, so spaced or line-broken replies parse the same way.
        tlv4List = tlv4List.replaceAll("\\s", "");
        int size = tlv4List.length();

        int len;
        for (int offset = 0; offset < size; offset += len * 2) {
            // Each record needs at least its 16-character header; a shorter tail throws instead of
            // being dropped.
            if (offset + 8 + 8 > size) {
                throw new RuntimeException("Incorrect TLV4 List");
            }

            String tag = tlv4List.substring(offset, offset + 8);
            offset += 8;

            // Parsing as long and then casting lets any 8-hex-digit length parse. Values from
            // 80000000 up wrap to negative ints and are rejected by the len < 0 check.
            len = (int) Long.parseLong(tlv4List.substring(offset, offset + 8), 16);
            offset += 8;

            // len is in bytes, each byte takes two hex characters
            if (len < 0 || offset + len * 2 > size) {
                throw new RuntimeException("Incorrect TLV4 List");
            }

            String value = tlv4List.substring(offset, offset + len * 2);
            tlv4Map.put(tag, value);
        }

        return tlv4Map;
    }
}
