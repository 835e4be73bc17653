/*
 * Dagger factory for BasketRepositoryImpl that holds providers for the basket and product DAOs and
 * builds a new repository from them on each get.
 */
package ru.sydezo.cashless.repositories.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.sydezo.cashless.db.dao.BasketDao;
import ru.sydezo.cashless.db.dao.ProductDao;

public final class BasketRepositoryImpl_Factory implements Factory<BasketRepositoryImpl> {
  private final Provider<BasketDao> basketDaoProvider;

  private final Provider<ProductDao> productDaoProvider;

  public BasketRepositoryImpl_Factory(Provider<BasketDao> basketDaoProvider,
      Provider<ProductDao> productDaoProvider) {
    this.basketDaoProvider = basketDaoProvider;
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public BasketRepositoryImpl get() {
    // Both providers are asked on each get, in constructor order: basket DAO, then product DAO.
    return newInstance(basketDaoProvider.get(), productDaoProvider.get());
  }

  /**
   * create only stores the providers; newInstance builds straight from DAOs the caller already
   * holds.
   */
  public static BasketRepositoryImpl_Factory create(Provider<BasketDao> basketDaoProvider,
      Provider<ProductDao> productDaoProvider) {
    return new BasketRepositoryImpl_Factory(basketDaoProvider, productDaoProvider);
  }

  public static BasketRepositoryImpl newInstance(BasketDao basketDao, ProductDao productDao) {
    return new BasketRepositoryImpl(basketDao, productDao);
  }
}
