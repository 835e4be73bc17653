package ru.sydezo.cashless.helper;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import ru.afs.nfccard.model.EmvCard;
import ru.afs.nfccard.parser.IProvider;
import team.sls.card.AbstractCardReader;
import team.sls.card.CardCommandFactory;
import team.sls.card.EmvSession;
import team.sls.tlv.TlvParser;
import team.sls.util.Bytes;

/**
 * Reads the PAN and expiry date of any contactless payment card tapped while the activity is in
 * the foreground: the application named by the card's PPSE directory is selected and its records
 * are read (GET PROCESSING OPTIONS, READ RECORD).
 */
public class NFCCardReader {

    private static final String PPSE = "2PAY.SYS.DDF01";
    /** Terminal type 22 (attended, offline with online capability), country 643. */
    private static final Bytes TERMINAL_TYPE = Bytes.fromInt(1, 0x22);
    private static final Bytes COUNTRY = Bytes.fromHex("0643");

    private final Activity activity;
    /** Null on a device without NFC: dispatch then does nothing. */
    private final NfcAdapter adapter;

    public NFCCardReader(Activity activity) {
        this.activity = activity;
        this.adapter = NfcAdapter.getDefaultAdapter(activity);
    }

    /** Sends tapped IsoDep tags to the activity's onNewIntent. Call from onResume. */
    public void enableDispatch() {
        if (adapter == null) {
            return;
        }
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Mutable: the system adds the tag to this intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE);
        adapter.enableForegroundDispatch(activity, pendingIntent,
                new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)},
                new String[][]{{IsoDep.class.getName()}});
    }

    /** Call from onPause. */
    public void disableDispatch() {
        if (adapter != null) {
            adapter.disableForegroundDispatch(activity);
        }
    }

    /** True when the intent carries a tag that speaks ISO 14443-4. */
    public boolean isSuitableIntent(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        return tag != null && IsoDep.get(tag) != null;
    }

    /** Reads the card of a suitable intent on the I/O scheduler. */
    public Single<EmvCard> readCardRx2(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        return Single.fromCallable(() -> readCard(IsoDep.get(tag))).subscribeOn(Schedulers.io());
    }

    private EmvCard readCard(IsoDep isoDep) throws IOException {
        isoDep.connect();
        try {
            NfcProvider provider = new NfcProvider();
            provider.setmTagCom(isoDep);
            ProviderReader reader = new ProviderReader(provider);
            Bytes directory = reader.send(CardCommandFactory.select(Bytes.fromString(PPSE, "US-ASCII")));
            Bytes aid = new TlvParser(directory).findByPath("6F/A5/BF0C/61/4F").value;

            EmvSession session = new EmvSession(reader, TERMINAL_TYPE, COUNTRY);
            session.select(aid);
            session.initiate();

            EmvCard card = new EmvCard();
            // 5A is BCD, padded with F to whole bytes.
            card.setCardNumber(session.records.get(0x5A).toHex().replace("F", ""));
            Bytes expiry = session.records.get(0x5F24);
            card.setExpireDate(expiry == null ? null : expiry.toHex());
            return card;
        } finally {
            isoDep.close();
        }
    }

    /** Sends the session's commands through the IProvider. */
    private static class ProviderReader extends AbstractCardReader {
        private final IProvider provider;

        ProviderReader(IProvider provider) {
            this.provider = provider;
        }

        @Override
        protected Bytes exchange(Bytes command) throws IOException {
            byte[] answer = provider.transceive(command.array());
            return new Bytes(answer, 0, answer.length);
        }
    }
}
