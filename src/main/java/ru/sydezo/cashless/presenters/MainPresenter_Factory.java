/*
 * Dagger factory that builds MainPresenter from five providers. get() resolves the basket, router,
 * auth and product providers on each call. It passes the FES provider through unresolved, so
 * FesApiService is only created when MainPresenter itself calls get() on it. create wraps the
 * providers in a new factory, and newInstance builds a presenter directly from values already in
 * hand.
 */
package ru.sydezo.cashless.presenters;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.sydezo.cashless.network.api.nspk.FesApiService;
import ru.sydezo.cashless.repositories.AuthRepository;
import ru.sydezo.cashless.repositories.BasketRepository;
import ru.sydezo.cashless.repositories.ProductRepository;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Each get() call asks these providers again, so whether the same repository or router object is
   * reused depends on the bindings behind them, not on this factory.
   */
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Kept and handed on as a Provider, matching the Provider<FesApiService> parameter of the
   * MainPresenter constructor.
   */
  private final Provider<FesApiService> fesApiServiceProvider;

  public MainPresenter_Factory(Provider<BasketRepository> basketRepositoryProvider,
      Provider<Router> routerProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider, Provider<FesApiService> fesApiServiceProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.routerProvider = routerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.fesApiServiceProvider = fesApiServiceProvider;
  }

  @Override
  public MainPresenter get() {
    // The argument order must match the MainPresenter constructor: basket repository, router, auth
    // repository, product repository, FES service provider.
    return newInstance(basketRepositoryProvider.get(), routerProvider.get(), authRepositoryProvider.get(), productRepositoryProvider.get(), fesApiServiceProvider);
  }

  public static MainPresenter_Factory create(
      Provider<BasketRepository> basketRepositoryProvider, Provider<Router> routerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider, Provider<FesApiService> fesApiServiceProvider) {
    return new MainPresenter_Factory(basketRepositoryProvider, routerProvider, authRepositoryProvider, productRepositoryProvider, fesApiServiceProvider);
  }

  /**
   * No injection happens here: the arguments go straight to the constructor, and each call creates
   * a new presenter.
   */
  public static MainPresenter newInstance(BasketRepository basketRepository, Router router,
      AuthRepository authRepository, ProductRepository productRepository, Provider<FesApiService> fesApiService) {
    return new MainPresenter(basketRepository, router, authRepository, productRepository, fesApiService);
  }
}
