/*
 * Auth repository that keeps the user profile and scan type in UserStorage and sends login and
 * logout through the auth service from RestApiFactory. The local methods act at once on the
 * calling thread. Login and logout return the service's Singles unchanged, so threading and error
 * handling are left to whoever subscribes. Clearing the user also clears product data through the
 * product repository.
 */
package ru.sydezo.cashless.repositories.impl;

import io.reactivex.Single;

import ru.teltatia.nfp.models.auth.CashierDto;
import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.domain.model.User;
import ru.sydezo.cashless.network.api.RestApiFactory;
import ru.sydezo.cashless.repositories.AuthRepository;
import ru.sydezo.cashless.repositories.ProductRepository;

public class AuthRepositoryDefault implements AuthRepository {

    private final UserStorage userStorage;

    private final RestApiFactory restApiFactory;

    private final ProductRepository productRepository;

    public AuthRepositoryDefault(RestApiFactory restApiFactory,
                                 UserStorage userStorage,
                                 ProductRepository productRepository) {
        this.restApiFactory = restApiFactory;
        this.userStorage = userStorage;
        this.productRepository = productRepository;
    }

    @Override
    public User getUser() {
        return userStorage.getUser();
    }

    @Override
    public void saveAuthUser(User user) {
        userStorage.saveUser(user);
    }

    @Override
    public Single<CashierDto> loginUser(CashierDto cashierDto) {
        // The auth service is fetched from the factory on every call rather than kept in a field.
        return restApiFactory.getAuthService()
                .login(cashierDto);
    }

    @Override
    public Single<Boolean> logoutUser() {
        return restApiFactory.getAuthService()
                .logout();
    }

    @Override
    public void clearAuthUser() {
        // The profile is cleared before the product repository's clearAll is called, which ties
        // logout to the stored catalogue.
        userStorage.clearUserProfile();
        productRepository.clearAll();
    }

    @Override
    public void changeScanType(String scanType) {
        userStorage.changeScanType(scanType);
    }
}
