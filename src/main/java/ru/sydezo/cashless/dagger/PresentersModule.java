/*
 * Builds each screen presenter from its repositories, the Router and user storage. Every method is
 * scoped @Singleton, so the component keeps one presenter per screen type. The component works out
 * the call order from the parameter types. Repositories, Router and UserStorage arrive as shared
 * instances, so presenters that take the same type work on the same object. The main presenter
 * alone takes a Provider of FesApiService instead of an instance.
 */
package ru.sydezo.cashless.dagger;

import com.github.terrakok.cicerone.Router;

import dagger.Provides;

import javax.inject.Provider;
import javax.inject.Singleton;

import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.network.api.nspk.FesApiService;
import ru.sydezo.cashless.presenters.BasketPresenter;
import ru.sydezo.cashless.presenters.CategoryPresenter;
import ru.sydezo.cashless.presenters.LoginPresenter;
import ru.sydezo.cashless.presenters.MainPresenter;
import ru.sydezo.cashless.presenters.ProductPresenter;
import ru.sydezo.cashless.presenters.SettingsPresenter;
import ru.sydezo.cashless.presenters.StartPresenter;
import ru.sydezo.cashless.presenters.TransactionPresenter;
import ru.sydezo.cashless.presenters.TransactionsPresenter;
import ru.sydezo.cashless.repositories.AuthRepository;
import ru.sydezo.cashless.repositories.BasketRepository;
import ru.sydezo.cashless.repositories.CategoriesRepository;
import ru.sydezo.cashless.repositories.PaymentRepository;
import ru.sydezo.cashless.repositories.ProductRepository;
import ru.sydezo.cashless.repositories.TransactionRepository;
import ru.sydezo.cashless.repositories.TransactionsRepository;

@dagger.Module
public class PresentersModule {
    /**
     * Gets the shared Router, so navigation from the category screen goes through the same Router
     * as the other navigating presenters.
     */
    @Singleton
    @Provides
    CategoryPresenter provideCategoryPresenter(ProductRepository productRepository, CategoriesRepository categoriesRepository, Router router) {
        return new CategoryPresenter(productRepository, categoriesRepository, router);
    }

    /**
     * FesApiService arrives as a ready instance. Because this presenter is cached, it keeps that
     * one service for as long as the component lives.
     */
    @Singleton
    @Provides
    BasketPresenter provideBasketPresenter(BasketRepository basketRepository,
                                           UserStorage userStorage,
                                           PaymentRepository paymentRepository,
                                           FesApiService fesApiService) {
        return new BasketPresenter(basketRepository, userStorage, paymentRepository, fesApiService);
    }

    /**
     * Shares the BasketRepository with the basket and main presenters, so a change made through
     * any one of them is made on the same repository object.
     */
    @Singleton
    @Provides
    ProductPresenter provideProductPresenter(BasketRepository basketRepository, ProductRepository productRepository) {
        return new ProductPresenter(basketRepository, productRepository);
    }

    @Singleton
    @Provides
    TransactionsPresenter provideTransactionsPresenter(TransactionsRepository transactionsRepository, Router router) {
        return new TransactionsPresenter(transactionsRepository, router);
    }

    /**
     * Besides the basket presenter, the only presenter here that receives UserStorage.
     */
    @Singleton
    @Provides
    TransactionPresenter provideTransactionPresenter(UserStorage userStorage, TransactionRepository transactionRepository) {
        return new TransactionPresenter(userStorage, transactionRepository);
    }

    /**
     * Needs only the AuthRepository, which it shares with the main, start and login presenters.
     */
    @Singleton
    @Provides
    SettingsPresenter providerSettingsPresenter(AuthRepository authRepository) {
        return new SettingsPresenter(authRepository);
    }

    /**
     * The Provider defers creation of FesApiService. That service is unscoped, so each get() the
     * presenter makes yields a new service instead of reusing a cached one.
     */
    @Singleton
    @Provides
    MainPresenter providerMainPresenter(BasketRepository basketRepository, Router router, AuthRepository authRepository, ProductRepository productRepository, Provider<FesApiService> fesApiService) {
        return new MainPresenter(basketRepository, router, authRepository, productRepository, fesApiService);
    }

    /**
     * Of the auth-driven presenters, only this one also gets the Router, so it can navigate.
     */
    @Singleton
    @Provides
    StartPresenter providerStartPresenter(AuthRepository authRepository, Router router) {
        return new StartPresenter(authRepository, router);
    }

    /**
     * Shares the AuthRepository with the start presenter but receives no Router.
     */
    @Singleton
    @Provides
    LoginPresenter providerLoginPresenter(AuthRepository authRepository) {
        return new LoginPresenter(authRepository);
    }
}
