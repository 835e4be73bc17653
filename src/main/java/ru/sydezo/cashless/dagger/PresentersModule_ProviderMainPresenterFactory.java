package ru.sydezo.cashless.dagger;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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

  public PresentersModule_ProviderMainPresenterFactory(PresentersModule module, Provider<BasketRepository> basketRepositoryProvider, Provider<Router> routerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.routerProvider = routerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public MainPresenter get() {
    return providerMainPresenter(module, basketRepositoryProvider.get(), routerProvider.get(), authRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static PresentersModule_ProviderMainPresenterFactory create(PresentersModule module, Provider<BasketRepository> basketRepositoryProvider, Provider<Router> routerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<ProductRepository> productRepositoryProvider) {
    return new PresentersModule_ProviderMainPresenterFactory(module, basketRepositoryProvider, routerProvider, authRepositoryProvider, productRepositoryProvider);
  }

  public static MainPresenter providerMainPresenter(PresentersModule instance, BasketRepository basketRepository, Router router, AuthRepository authRepository, ProductRepository productRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providerMainPresenter(basketRepository, router, authRepository, productRepository));
  }
}
