/*
 * Factory that builds a CategoryPresenter from Providers for the product repository, the
 * categories repository and the router. get() pulls each dependency from its Provider when called
 * and returns a new presenter every time. create wraps the constructor, and newInstance builds a
 * presenter from dependencies the caller already holds.
 */
package ru.sydezo.cashless.presenters;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.sydezo.cashless.repositories.CategoriesRepository;
import ru.sydezo.cashless.repositories.ProductRepository;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private final Provider<Router> routerProvider;

  public CategoryPresenter_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<Router> routerProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public CategoryPresenter get() {
    // Because the Providers are queried on each call, whether two presenters share the same router
    // or repositories depends on how those Providers are scoped.
    return newInstance(productRepositoryProvider.get(), categoriesRepositoryProvider.get(), routerProvider.get());
  }

  public static CategoryPresenter_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<Router> routerProvider) {
    return new CategoryPresenter_Factory(productRepositoryProvider, categoriesRepositoryProvider, routerProvider);
  }

  public static CategoryPresenter newInstance(ProductRepository productRepository,
      CategoriesRepository categoriesRepository, Router router) {
    return new CategoryPresenter(productRepository, categoriesRepository, router);
  }
}
