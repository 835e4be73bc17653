/*
 * Decides where the start activity goes. viewIsReady reads the stored user. When the user has no
 * auth token, it sets the login fragment as the router's root. Otherwise it asks the activity to
 * open the main screen. The login screen is a Cicerone fragment screen keyed by its class name.
 */
package ru.sydezo.cashless.presenters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.Router;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import ru.sydezo.cashless.domain.model.User;
import ru.sydezo.cashless.repositories.AuthRepository;
import ru.sydezo.cashless.views.activities.StartActivity;
import ru.sydezo.cashless.views.fragments.LoginFragment;

public class StartPresenter extends BasePresenter<StartActivity> {
    private final AuthRepository authRepository;
    private final Router router;

    public StartPresenter(AuthRepository authRepository, Router router) {
        this.router = router;
        this.authRepository = authRepository;
    }

    public void viewIsReady() {
        User user = authRepository.getUser();
        // Both a null token and an empty token count as logged out and open the login screen. Any
        // non-empty token, such as "abc", goes straight to the main screen without further checks.
        if (user.getAuthToken() == null || user.getAuthToken().isEmpty()) {
            openLoginScreen();
        } else {
            callView(StartActivity::openMainScreen);
        }
    }

    private void openLoginScreen() {
        router.newRootScreen(new LoginFragmentScreen());
    }

    /**
     * getClearContainer returning true makes the login fragment replace whatever the container
     * already holds.
     */
    private static class LoginFragmentScreen implements FragmentScreen {
        @NonNull
        @Override
        public String getScreenKey() {
            return LoginFragmentScreen.class.getCanonicalName();
        }

        @Override
        public boolean getClearContainer() {
            return true;
        }

        @NonNull
        @Override
        public Fragment createFragment(FragmentFactory fragmentFactory) {
            return LoginFragment.getNewInstance();
        }
    }
}
