/*
 * Hosts the start screen: a Cicerone navigator shows the login fragment, and openMainScreen hands
 * over to MainActivity. init creates the navigator, fetches the navigator holder and
 * StartPresenter from the application component, then attaches this view and tells the presenter
 * it is ready. The navigator is set on the holder only between onResume and onPause, so navigation
 * commands reach this activity's fragments only while it is resumed.
 */
package ru.sydezo.cashless.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.androidx.AppNavigator;

import javax.inject.Inject;

import ru.sydezo.cashless.CashierApplication;
import ru.sydezo.cashless.R;
import ru.sydezo.cashless.presenters.StartPresenter;
import ru.sydezo.cashless.views.Screens;
import ru.sydezo.cashless.views.fragments.LoginFragment;

public class StartActivity extends AppCompatActivity {

    @Inject StartPresenter presenter;
    @Inject NavigatorHolder navigatorHolder;
    private Navigator navigator;

    @Override
    protected void onResume() {
        super.onResume();
        // navigator and navigatorHolder are assigned in init, called from onCreate, which runs
        // before onResume.
        navigatorHolder.setNavigator(navigator);
    }

    @Override
    protected void onPause() {
        super.onPause();
        navigatorHolder.removeNavigator();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        navigator = new LoginNavigation(getSupportFragmentManager(), R.id.content);
        // The @Inject-annotated fields are assigned here directly from the application component.
        navigatorHolder = CashierApplication
                .me()
                .getAppComponent()
                .getNavigatorHolder();
        presenter = CashierApplication
                .me()
                .getAppComponent()
                .getStartPresenter();
        // The view is attached before viewIsReady, so the presenter already has this activity when
        // it reacts.
        presenter.attachView(this);
        presenter.viewIsReady();
    }

    public void openMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing drops the start screen from the back stack, so pressing back from MainActivity
        // does not return here.
        finish();
    }

    private class LoginNavigation extends AppNavigator {
        LoginNavigation(final FragmentManager fragmentManager, final int containerId) {
            super(StartActivity.this, containerId, fragmentManager);
        }

        /**
         * Builds a new LoginFragment on each request; the data argument is not read.
         */
        protected Fragment createFragment(final String screenKey, final Object data) {
            switch (screenKey) {
                case Screens.LOGIN_SCREEN:
                    return LoginFragment.getNewInstance();
            }
            // Only the login screen key is handled; any other key throws.
            throw new RuntimeException("Unknown screen key!");
        }

        protected void showSystemMessage(final String message) {
            Toast.makeText(StartActivity.this, message, Toast.LENGTH_SHORT).show();
        }

        /**
         * Ending the navigation chain closes this activity.
         */
        protected void exit() {
            StartActivity.this.finish();
        }
    }
}
