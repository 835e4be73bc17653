/*
 * Supplies the BasketRepository through the module's provideBasketModel. get() resolves the basket
 * and product DAOs at call time and passes them on, and a null result is rejected.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.db.dao.BasketDao;
import ru.sydezo.cashless.db.dao.ProductDao;
import ru.sydezo.cashless.repositories.BasketRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoriesModule_ProvideBasketModelFactory implements Factory<BasketRepository> {
  private final RepositoriesModule module;

  private final Provider<BasketDao> basketDaoProvider;

  private final Provider<ProductDao> productDaoProvider;

  // Stores the providers unresolved; the DAOs are fetched only in get().
  public RepositoriesModule_ProvideBasketModelFactory(RepositoriesModule module, Provider<BasketDao> basketDaoProvider, Provider<ProductDao> productDaoProvider) {
    this.module = module;
    this.basketDaoProvider = basketDaoProvider;
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public BasketRepository get() {
    // The basket DAO goes first and the product DAO second; every call runs the module method
    // again.
    return provideBasketModel(module, basketDaoProvider.get(), productDaoProvider.get());
  }

  // Static shortcut for the constructor.
  public static RepositoriesModule_ProvideBasketModelFactory create(RepositoriesModule module, Provider<BasketDao> basketDaoProvider, Provider<ProductDao> productDaoProvider) {
    return new RepositoriesModule_ProvideBasketModelFactory(module, basketDaoProvider, productDaoProvider);
  }

  public static BasketRepository provideBasketModel(RepositoriesModule instance, BasketDao basketDao, ProductDao productDao) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBasketModel(basketDao, productDao));
  }
}
