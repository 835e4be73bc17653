package ru.sydezo.cashless.views.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ru.sydezo.cashless.R;
import ru.sydezo.cashless.databinding.NspkSettingsLayoutBinding;

/**
 * Edits the FES (NSPK) connection settings in the "nspk.fes.api" preferences. Timeouts are saved
 * as ints (ms); an emptied field removes its setting.
 */
public class NspkSettingsActivity extends AppCompatActivity {

    private static final int[] STRING_KEYS = {R.string.nspk_fes_base_path, R.string.nspk_fes_api_key,
            R.string.nspk_fes_mac, R.string.nspk_fes_cash_box_id};
    private static final int[] INT_KEYS = {R.string.nspk_fes_connection_timeout,
            R.string.nspk_fes_read_timeout, R.string.nspk_fes_write_timeout,
            R.string.spk_fes_response_timeout};

    private SharedPreferences preferences;
    private EditText[] stringFields;
    private EditText[] intFields;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NspkSettingsLayoutBinding binding = NspkSettingsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbarSettings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        stringFields = new EditText[]{binding.nspkFesBasePath, binding.nspkFesApiKey,
                binding.nspkFesMac, binding.nspkCashBoxNumber};
        intFields = new EditText[]{binding.nspkFesConnectionTimeout, binding.nspkFesReadTimeout,
                binding.nspkFesWriteTimeout, binding.nspkFesResponseTimeout};
        preferences = getSharedPreferences(getString(R.string.nspk_fes_api), MODE_PRIVATE);
        for (int i = 0; i < STRING_KEYS.length; i++) {
            stringFields[i].setText(preferences.getString(getString(STRING_KEYS[i]), ""));
        }
        for (int i = 0; i < INT_KEYS.length; i++) {
            String key = getString(INT_KEYS[i]);
            if (preferences.contains(key)) {
                intFields[i].setText(String.valueOf(preferences.getInt(key, 0)));
            }
        }
        binding.saveNspkSettingsBtn.setOnClickListener(view -> save());
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void save() {
        SharedPreferences.Editor editor = preferences.edit();
        for (int i = 0; i < STRING_KEYS.length; i++) {
            String key = getString(STRING_KEYS[i]);
            String value = stringFields[i].getText().toString().trim();
            if (value.isEmpty()) {
                editor.remove(key);
            } else {
                editor.putString(key, value);
            }
        }
        for (int i = 0; i < INT_KEYS.length; i++) {
            String key = getString(INT_KEYS[i]);
            String value = intFields[i].getText().toString().trim();
            if (value.isEmpty()) {
                editor.remove(key);
            } else {
                editor.putInt(key, Integer.parseInt(value));
            }
        }
        editor.apply();
        Toast.makeText(this, R.string.settings_saveMessage, Toast.LENGTH_SHORT).show();
    }
}
