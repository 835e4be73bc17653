/*
 * Shows the scan types the user may use in a spinner and passes the chosen name to the presenter
 * when save is tapped. onCreate inflates the layout, sets up the toolbar's up button and the save
 * listener, then takes the presenter from the application component, attaches this activity and
 * calls viewIsReady. onDestroy detaches it again. showSettings fills the spinner from a User, and
 * showSavedSettingsMessage shows a short toast.
 */
package ru.sydezo.cashless.views.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import ru.sydezo.cashless.CashierApplication;
import ru.sydezo.cashless.R;
import ru.sydezo.cashless.databinding.SettingsLayoutBinding;
import ru.sydezo.cashless.domain.model.User;
import ru.sydezo.cashless.presenters.SettingsPresenter;
import ru.sydezo.cashless.views.ScanType;

/**
 * Chooses the scan type among those the cashier is allowed; the display name is saved.
 */
public class SettingsActivity extends AppCompatActivity {

    SettingsPresenter presenter;
    private SettingsLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbarSettings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The lambda reads presenter only when tapped, so assigning presenter below still works.
        // With nothing selected, getSelectedItem returns null and String.valueOf turns it into the
        // text "null".
        binding.saveSettings.setOnClickListener(view ->
                presenter.changeScanType(String.valueOf(binding.scanType.getSelectedItem())));
        presenter = CashierApplication.me().getAppComponent().getSettingsPresenter();
        presenter.attachView(this);
        presenter.viewIsReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate, so the presenter is not left holding a destroyed
        // activity.
        presenter.detachView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Lists the user's scan types in ScanType order and selects the current one.
     */
    public void showSettings(User user) {
        List<String> names = new ArrayList<>();
        // Walking ScanType.values() instead of the user's set keeps the enum's declaration order
        // and drops any name that is not a ScanType.
        for (ScanType type : ScanType.values()) {
            if (user.getScanTypeSet().contains(type.getName())) {
                names.add(type.getName());
            }
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.scanType.setAdapter(adapter);
        // indexOf gives -1 when the current scan type is not in the list. With names [A, B] and
        // current C, -1 becomes 0, so the first entry is selected.
        binding.scanType.setSelection(Math.max(0, names.indexOf(user.getScanType())));
    }

    public void showSavedSettingsMessage() {
        Toast.makeText(this, R.string.settings_saveMessage, Toast.LENGTH_SHORT).show();
    }
}
