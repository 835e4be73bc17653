/*
 * Creates a ProductPresenter from the basket and product repositories. get() resolves both
 * providers at call time and forwards them to the module's provideProductPresenter, whose result
 * must be non-null.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.presenters.ProductPresenter;
import ru.sydezo.cashless.repositories.BasketRepository;
import ru.sydezo.cashless.repositories.ProductRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresentersModule_ProvideProductPresenterFactory implements Factory<ProductPresenter> {
  private final PresentersModule module;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  // Only stores the module and providers; nothing is resolved at construction.
  public PresentersModule_ProvideProductPresenterFactory(PresentersModule module, Provider<BasketRepository> basketRepositoryProvider, Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ProductPresenter get() {
    // The basket repository goes first and the product repository second, matching the module
    // method's parameter order.
    return provideProductPresenter(module, basketRepositoryProvider.get(), productRepositoryProvider.get());
  }

  // Static entry for the component; same as calling the constructor.
  public static PresentersModule_ProvideProductPresenterFactory create(PresentersModule module, Provider<BasketRepository> basketRepositoryProvider, Provider<ProductRepository> productRepositoryProvider) {
    return new PresentersModule_ProvideProductPresenterFactory(module, basketRepositoryProvider, productRepositoryProvider);
  }

  public static ProductPresenter provideProductPresenter(PresentersModule instance, BasketRepository basketRepository, ProductRepository productRepository) {
    // A null from the module method raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideProductPresenter(basketRepository, productRepository));
  }
}
