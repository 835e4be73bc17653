/*
 * Dagger factory for ProductPresenter. get() resolves the basket and product repositories from
 * their providers on every call and hands them to newInstance, which calls the constructor. create
 * only wraps the two providers in a new factory.
 */
package ru.sydezo.cashless.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.sydezo.cashless.repositories.BasketRepository;
import ru.sydezo.cashless.repositories.ProductRepository;

public final class ProductPresenter_Factory implements Factory<ProductPresenter> {
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public ProductPresenter_Factory(Provider<BasketRepository> basketRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ProductPresenter get() {
    // Each call builds a new presenter; the factory keeps no instance between calls.
    return newInstance(basketRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static ProductPresenter_Factory create(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new ProductPresenter_Factory(basketRepositoryProvider, productRepositoryProvider);
  }

  public static ProductPresenter newInstance(BasketRepository basketRepository,
      ProductRepository productRepository) {
    return new ProductPresenter(basketRepository, productRepository);
  }
}
