package ru.sydezo.cashless.views.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Scans a code with the camera (zxing) and returns it under "barcode" with RESULT_OK; a cancelled
 * scan returns RESULT_CANCELED.
 */
public class BarcodeActivity extends AppCompatActivity {
    private static final String BARCODE = "barcode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            new IntentIntegrator(this).initiateScan();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result == null) {
            return;
        }
        if (result.getContents() != null) {
            setResult(RESULT_OK, new Intent().putExtra(BARCODE, result.getContents()));
        }
        finish();
    }
}
