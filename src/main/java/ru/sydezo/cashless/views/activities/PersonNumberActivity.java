/*
 * Collects a person registration number, either typed in or scanned from a QR code, and returns it
 * as the "person_reg_number" extra of the result. The apply button returns the typed text, and
 * cancel finishes with no result set. The QR button starts a ZXing scan whose reply arrives in
 * onActivityResult.
 */
package ru.sydezo.cashless.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import ru.sydezo.cashless.R;

public class PersonNumberActivity extends AppCompatActivity {
    private static final String PERSON_REG_NUMBER = "person_reg_number";

    @BindView(R.id.manualCodeField)
    EditText personNumberField;
    @BindView(R.id.applyButton)
    Button apply;
    @BindView(R.id.cancelButton)
    Button cancel;
    @BindView(R.id.qrCodeButton)
    ImageView qrCodeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_number);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK shows the no-data toast and goes to the superclass,
        // whatever its request code.
        if (resultCode != RESULT_OK) {
            Toast.makeText(this, getString(R.string.manual_activity_notDataFromQrCode), Toast.LENGTH_SHORT).show();
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that do not belong to the scan, so
        // those results are passed on unchanged.
        if (result == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        Intent intent = new Intent();
        // The scanned contents are returned as they are, without the emptiness check the apply
        // button makes.
        intent.putExtra(PERSON_REG_NUMBER, result.getContents());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void init() {
        setTitle(getString(R.string.manual_activity_title));
        apply.setOnClickListener((view) -> {
            // Empty text keeps the screen open. Whitespace-only text is still accepted because the
            // text is not trimmed.
            if (personNumberField.getText().toString().isEmpty()) return;
            Intent intent = new Intent();
            intent.putExtra(PERSON_REG_NUMBER, personNumberField.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        });
        cancel.setOnClickListener((view) -> finish());
        qrCodeButton.setOnClickListener((view) -> startCameraScanActivity());
    }

    private void startCameraScanActivity() {
        new IntentIntegrator(this).initiateScan();
    }
}
