/*
 * Reads an EMV card through NFCCardReader and returns its number and expiration date under the
 * "pan" and "exp_date" extras. onResume enables the reader's dispatch. onPause first disposes any
 * read still running, then disables dispatch. onNewIntent starts an Rx read for suitable intents
 * and observes it on the main thread so the views can be updated.
 */
package ru.sydezo.cashless.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.stream.IntStream;

import ru.afs.nfccard.model.EmvCard;
import ru.sydezo.cashless.R;
import ru.sydezo.cashless.helper.NFCCardReader;

public class NfcActivityAll extends AppCompatActivity {

    /**
     * Starts as an empty disposable so onPause can dispose it even when no read was started.
     */
    private Disposable cardReadDisposable = Disposables.empty();
    private NFCCardReader nfcCardReader;
    private String pan;

    @BindView(R.id.panView)
    EditText panView;

    @BindView(R.id.textView)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_all);
        ButterKnife.bind(this);

        nfcCardReader = new NFCCardReader(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        nfcCardReader.enableDispatch();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (nfcCardReader.isSuitableIntent(intent)) {
            // This placeholder text stays until the read succeeds or fails.
            panView.setText(R.string.nfc_activity_all_reading);
            cardReadDisposable = nfcCardReader.readCardRx2(intent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showCardInfo, throwable -> showError());
        }
    }

    @Override
    protected void onPause() {
        cardReadDisposable.dispose();
        nfcCardReader.disableDispatch();
        super.onPause();
    }

    private void showCardInfo(EmvCard card) {
        // The view shows the spaced number, while the result carries the unformatted card number.
        pan = prettyPAN(card.getCardNumber());
        panView.setText(pan);
        setResult(RESULT_OK, new Intent().putExtra("pan", card.getCardNumber()).putExtra("exp_date", card.getExpireDate()));
        finish();
    }

    private void showError() {
        panView.setText(R.string.nfc_activity_all_error);
    }

    /**
     * Adds a space before every fourth character except the first, so "1234567890123456" becomes
     * "1234 5678 9012 3456"; an empty string stays empty.
     */
    private String prettyPAN(final String pan) {
        StringBuilder fmt = new StringBuilder();
        IntStream.range(0, pan.length()).forEach(i -> {
            if (i != 0 && i % 4 == 0) fmt.append(" ");
            fmt.append(pan.charAt(i));
        });
        return fmt.toString();
    }
}
