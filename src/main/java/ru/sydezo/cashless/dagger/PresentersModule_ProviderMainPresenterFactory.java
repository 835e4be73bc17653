/*
 * Builds the MainPresenter from the basket, auth and product repositories, the Router and the FES
 * API service. get() resolves four of these on the spot but passes the FES service as its
 * Provider, so the presenter decides when and how often to obtain it. The static
 * providerMainPresenter sends every path through the module and a null check.
 */
package ru.sydezo.cashless.dagger;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.network.api.nspk.FesApiService;
import ru.sydezo.cashless.presenters.MainPresenter;
import ru.sydezo.cashless.repositories.AuthRepository;
import ru.sydezo.cashless.repositories.BasketRepository;
import ru.sydezo.cashless.repositories.ProductRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresentersModule_ProviderMainPresenterFactory implements Factory<MainPresenter> {
  private final PresentersModule module;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  // Handed on as a Provider and never resolved in this class.
  private final Provider<FesApiService> fesApiServiceProvider;

  public PresentersModule_ProviderMainPresenterFactory(PresentersModule module, Provider<BasketRepository> basketRepositoryProvider, Provider<Router> routerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<FesApiService> fesApiServiceProvider) {
    this.module = module;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.routerProvider = routerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.fesApiServiceProvider = fesApiServiceProvider;
  }

  @Override
  public MainPresenter get() {
    // fesApiServiceProvider goes in without .get(), so building a MainPresenter does not make this
    // factory resolve the FES service; the presenter can ask for it later.
    return providerMainPresenter(module, basketRepositoryProvider.get(), routerProvider.get(), authRepositoryProvider.get(), productRepositoryProvider.get(), fesApiServiceProvider);
  }

  public static PresentersModule_ProviderMainPresenterFactory create(PresentersModule module, Provider<BasketRepository> basketRepositoryProvider, Provider<Router> routerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<FesApiService> fesApiServiceProvider) {
    // Static wrapper over the constructor, with the same argument order.
    return new PresentersModule_ProviderMainPresenterFactory(module, basketRepositoryProvider, routerProvider, authRepositoryProvider, productRepositoryProvider, fesApiServiceProvider);
  }

  // The last parameter is a Provider<FesApiService>, unlike the other inputs, which arrive as
  // resolved values.
  public static MainPresenter providerMainPresenter(PresentersModule instance, BasketRepository basketRepository, Router router, AuthRepository authRepository, ProductRepository productRepository, Provider<FesApiService> fesApiService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerMainPresenter(basketRepository, router, authRepository, productRepository, fesApiService));
  }
}
