/*
 * Binds each repository interface to its implementation, scoped as a singleton in the component.
 * The Room DAOs and the REST factory come in as parameters. The auth repository also takes the
 * product repository, so Dagger builds that one first and both share the single instance. Because
 * of @Singleton, each method runs at most once per component.
 */
package ru.sydezo.cashless.dagger;

import dagger.Provides;

import javax.inject.Singleton;

import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.db.dao.BasketDao;
import ru.sydezo.cashless.db.dao.CategoryDao;
import ru.sydezo.cashless.db.dao.ProductDao;
import ru.sydezo.cashless.network.api.RestApiFactory;
import ru.sydezo.cashless.repositories.AuthRepository;
import ru.sydezo.cashless.repositories.BasketRepository;
import ru.sydezo.cashless.repositories.CategoriesRepository;
import ru.sydezo.cashless.repositories.PaymentRepository;
import ru.sydezo.cashless.repositories.ProductRepository;
import ru.sydezo.cashless.repositories.TransactionRepository;
import ru.sydezo.cashless.repositories.TransactionsRepository;
import ru.sydezo.cashless.repositories.impl.AuthRepositoryDefault;
import ru.sydezo.cashless.repositories.impl.BasketRepositoryImpl;
import ru.sydezo.cashless.repositories.impl.CategoriesRepositoryImpl;
import ru.sydezo.cashless.repositories.impl.PaymentRepositoryImpl;
import ru.sydezo.cashless.repositories.impl.ProductRepositoryImpl;
import ru.sydezo.cashless.repositories.impl.TransactionRepositoryImpl;
import ru.sydezo.cashless.repositories.impl.TransactionsRepositoryImpl;

@dagger.Module
public class RepositoriesModule {
    /**
     * This is the only repository here that takes both DAOs and RestApiFactory: the product,
     * category and basket DAOs alongside the network factory.
     */
    @Singleton
    @Provides
    ProductRepository provideProductRepository(ProductDao productDao, CategoryDao categoryDao, BasketDao basketDao, RestApiFactory restApiFactory) {
        return new ProductRepositoryImpl(productDao, categoryDao, basketDao, restApiFactory);
    }

    @Singleton
    @Provides
    CategoriesRepository provideCategoriesRepository(CategoryDao categoryDao) {
        return new CategoriesRepositoryImpl(categoryDao);
    }

    /**
     * Dagger binds by the return type, BasketRepository; the method name plays no part in
     * injection.
     */
    @Singleton
    @Provides
    BasketRepository provideBasketModel(BasketDao basketDao, ProductDao productDao) {
        return new BasketRepositoryImpl(basketDao, productDao);
    }

    /**
     * The payment, transactions and transaction repositories depend only on RestApiFactory, with
     * no DAO.
     */
    @Singleton
    @Provides
    PaymentRepository providePaymentRepository(RestApiFactory restApiFactory) {
        return new PaymentRepositoryImpl(restApiFactory);
    }

    @Singleton
    @Provides
    TransactionsRepository provideTransactionsRepository(RestApiFactory restApiFactory) {
        return new TransactionsRepositoryImpl(restApiFactory);
    }

    @Singleton
    @Provides
    TransactionRepository provideTransactionRepository(RestApiFactory restApiFactory) {
        return new TransactionRepositoryImpl(restApiFactory);
    }

    /**
     * Depends on the ProductRepository singleton above, so the auth repository and every other
     * user of ProductRepository hold the same object.
     */
    @Singleton
    @Provides
    AuthRepository provideAuthRepository(RestApiFactory restApiFactory, UserStorage userStorage, ProductRepository productRepository) {
        return new AuthRepositoryDefault(restApiFactory, userStorage, productRepository);
    }
}
