/*
 * Shows the stored user's settings in the settings activity. It saves a changed scan type through
 * AuthRepository and then confirms the save to the view.
 */
package ru.sydezo.cashless.presenters;

import javax.inject.Inject;

import ru.sydezo.cashless.domain.model.User;
import ru.sydezo.cashless.repositories.AuthRepository;
import ru.sydezo.cashless.views.activities.SettingsActivity;

public class SettingsPresenter extends BasePresenter<SettingsActivity> {
    private final AuthRepository authRepository;

    @Inject
    public SettingsPresenter(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    public void viewIsReady() {
        loadAll();
    }

    /**
     * The user is read synchronously on the calling thread and handed to the view as is.
     */
    private void loadAll() {
        User user = authRepository.getUser();
        callView(view -> view.showSettings(user));
    }

    public void changeScanType(String scanType) {
        // The saved message is shown right after this call returns; no result of the save is
        // checked.
        authRepository.changeScanType(scanType);
        callView(SettingsActivity::showSavedSettingsMessage);
    }
}
