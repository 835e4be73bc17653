/*
 * Runs cashier login: tryLogin sends the login and password in a CashierDto through
 * AuthRepository, and LoginHandler receives the reply on the main thread. On success it builds a
 * User from the returned token, login, scan types, timeouts and mac value, saves it, then opens
 * the main screen. On failure it hides progress and shows the error message.
 */
package ru.sydezo.cashless.presenters;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.teltatia.nfp.models.auth.CashierDto;
import ru.sydezo.cashless.domain.model.User;
import ru.sydezo.cashless.repositories.AuthRepository;
import ru.sydezo.cashless.views.ScanType;
import ru.sydezo.cashless.views.fragments.LoginFragment;

public class LoginPresenter extends BasePresenter<LoginFragment> {

    private final AuthRepository authRepository;

    public LoginPresenter(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    public void viewIsReady() {

    }

    public void tryLogin(String login, String password) {
        login(login, password);
    }

    private void login(String login, String password) {
        CashierDto cashierDto = new CashierDto();
        cashierDto.setLogin(login);
        cashierDto.setPassword(password);
        Single<CashierDto> single = authRepository.loginUser(cashierDto);
        single.observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginHandler());
    }

    /**
     * Each raw key is parsed as an integer and mapped to its ScanType name; a non-numeric key
     * throws NumberFormatException, and repeated keys such as "2","2" collapse into one entry of
     * the set.
     */
    private Set<String> formatScanTypes(List<String> rawScanTypes) {
        Set<String> formattedScanTypes = new HashSet<>();
        for (String key : rawScanTypes) {
            formattedScanTypes.add(ScanType.findByKey(Integer.parseInt(key)).getName());
        }
        return formattedScanTypes;
    }

    private class LoginHandler implements SingleObserver<CashierDto> {

        @Override
        public void onSubscribe(Disposable d) {
            callView(LoginFragment::showProgress);
        }

        @Override
        public void onSuccess(CashierDto cashierDto) {
            callView(LoginFragment::hideProgress);
            User newUser = new User();
            newUser.setAuthToken(cashierDto.getAuthToken());
            newUser.setLogin(cashierDto.getLogin());
            newUser.setScanTypeSet(formatScanTypes(cashierDto.getScanTypes()));
            // The first scan type in the reply becomes the active one, so the reply must carry at
            // least one key; the list order, not the set, decides which.
            newUser.setScanType(ScanType.findByKey(Integer.parseInt(cashierDto.getScanTypes().get(0))).getName());
            newUser.setTimeOut(cashierDto.getTimeOut());
            newUser.setCancelTimeOut(cashierDto.getCancelTimeOut());
            newUser.setMacKey(cashierDto.getMac());
            // The user is saved before the main screen is requested, so the profile is already
            // stored when navigation starts.
            authRepository.saveAuthUser(newUser);
            callView(LoginFragment::openMainScreen);
        }

        @Override
        public void onError(Throwable e) {
            callView(LoginFragment::hideProgress);
            callView((view) -> view.showError(e.getMessage()));
        }
    }
}
