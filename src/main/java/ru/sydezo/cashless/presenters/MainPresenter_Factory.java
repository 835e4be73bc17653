package ru.sydezo.cashless.presenters;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.sydezo.cashless.repositories.AuthRepository;
import ru.sydezo.cashless.repositories.BasketRepository;
import ru.sydezo.cashless.repositories.ProductRepository;

/**
 * Dagger factory for MainPresenter. Each get() pulls every dependency from its provider and builds
 * a new presenter, so nothing is cached here.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public MainPresenter_Factory(Provider<BasketRepository> basketRepositoryProvider,
      Provider<Router> routerProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.routerProvider = routerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public MainPresenter get() {
    // The argument order must match the MainPresenter constructor: basket repository, router, auth
    // repository, product repository.
    return newInstance(basketRepositoryProvider.get(), routerProvider.get(), authRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<BasketRepository> basketRepositoryProvider, Provider<Router> routerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new MainPresenter_Factory(basketRepositoryProvider, routerProvider, authRepositoryProvider, productRepositoryProvider);
  }

  /**
   * Builds a presenter directly from ready dependencies, without going through the providers.
   */
  public static MainPresenter newInstance(BasketRepository basketRepository, Router router,
      AuthRepository authRepository, ProductRepository productRepository) {
    return new MainPresenter(basketRepository, router, authRepository, productRepository);
  }
}
