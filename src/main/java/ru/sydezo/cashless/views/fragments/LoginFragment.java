/*
 * Shows the login form and hands the entered login and password to a presenter taken from the
 * application component. The presenter drives progress, error toasts and navigation through the
 * public callbacks here. It is attached and told the view is ready when the view is created, and
 * detached in onDestroy.
 */
package ru.sydezo.cashless.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ru.sydezo.cashless.CashierApplication;
import ru.sydezo.cashless.databinding.NewLoginFragmentBinding;
import ru.sydezo.cashless.presenters.LoginPresenter;
import ru.sydezo.cashless.views.activities.StartActivity;

/**
 * Login screen inside StartActivity. Not a BaseFragment: it binds through view binding and has
 * no ButterKnife unbinder.
 */
public class LoginFragment extends Fragment {

    LoginPresenter presenter;
    private NewLoginFragmentBinding binding;

    public static LoginFragment getNewInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = NewLoginFragmentBinding.inflate(inflater, container, false);
        // The lambda reads presenter and the text fields only at click time, so assigning
        // presenter on the next line is still in time.
        binding.loginButton.setOnClickListener(view -> presenter.tryLogin(
                binding.userLogin.getText().toString(), binding.userPassword.getText().toString()));
        presenter = CashierApplication.me().getAppComponent().getLoginPresenter();
        presenter.attachView(this);
        presenter.viewIsReady();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Disabling the button keeps a second tryLogin from starting during a login; hideProgress
     * enables it again.
     */
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.loginButton.setEnabled(false);
    }

    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
        binding.loginButton.setEnabled(true);
    }

    public void showError(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * The cast requires StartActivity as host; any other activity gives a ClassCastException.
     */
    public void openMainScreen() {
        ((StartActivity) requireActivity()).openMainScreen();
    }
}
