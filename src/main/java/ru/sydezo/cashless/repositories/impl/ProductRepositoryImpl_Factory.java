/*
 * Dagger factory for ProductRepositoryImpl that holds providers for its three DAOs and the REST
 * API factory; each get resolves all four and builds a new repository.
 */
package ru.sydezo.cashless.repositories.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.sydezo.cashless.db.dao.BasketDao;
import ru.sydezo.cashless.db.dao.CategoryDao;
import ru.sydezo.cashless.db.dao.ProductDao;
import ru.sydezo.cashless.network.api.RestApiFactory;

public final class ProductRepositoryImpl_Factory implements Factory<ProductRepositoryImpl> {
  private final Provider<ProductDao> productDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<BasketDao> basketDaoProvider;

  private final Provider<RestApiFactory> restApiFactoryProvider;

  public ProductRepositoryImpl_Factory(Provider<ProductDao> productDaoProvider,
      Provider<CategoryDao> categoryDaoProvider, Provider<BasketDao> basketDaoProvider,
      Provider<RestApiFactory> restApiFactoryProvider) {
    this.productDaoProvider = productDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.basketDaoProvider = basketDaoProvider;
    this.restApiFactoryProvider = restApiFactoryProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    // Providers are resolved in constructor order on every get: product, category and basket DAOs,
    // then RestApiFactory.
    return newInstance(productDaoProvider.get(), categoryDaoProvider.get(), basketDaoProvider.get(), restApiFactoryProvider.get());
  }

  /**
   * create only keeps the providers; nothing is resolved at this point.
   */
  public static ProductRepositoryImpl_Factory create(Provider<ProductDao> productDaoProvider,
      Provider<CategoryDao> categoryDaoProvider, Provider<BasketDao> basketDaoProvider,
      Provider<RestApiFactory> restApiFactoryProvider) {
    return new ProductRepositoryImpl_Factory(productDaoProvider, categoryDaoProvider, basketDaoProvider, restApiFactoryProvider);
  }

  /**
   * newInstance builds straight from dependencies that are already resolved, and get uses the same
   * path.
   */
  public static ProductRepositoryImpl newInstance(ProductDao productDao, CategoryDao categoryDao,
      BasketDao basketDao, RestApiFactory restApiFactory) {
    return new ProductRepositoryImpl(productDao, categoryDao, basketDao, restApiFactory);
  }
}
