/*
 * Builds a ProductRepository for Dagger from four dependencies: the product, category and basket
 * DAOs plus a RestApiFactory. The factory holds one provider per dependency and resolves all four
 * in get(). It then passes them, in a fixed order, to the module's provideProductRepository, whose
 * result must not be null.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.db.dao.BasketDao;
import ru.sydezo.cashless.db.dao.CategoryDao;
import ru.sydezo.cashless.db.dao.ProductDao;
import ru.sydezo.cashless.network.api.RestApiFactory;
import ru.sydezo.cashless.repositories.ProductRepository;

public final class RepositoriesModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  private final RepositoriesModule module;

  private final Provider<ProductDao> productDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<BasketDao> basketDaoProvider;

  private final Provider<RestApiFactory> restApiFactoryProvider;

  /**
   * The constructor and the static create() only store references and resolve nothing. A provider
   * that cannot yet deliver its value therefore causes no failure until get() runs.
   */
  public RepositoriesModule_ProvideProductRepositoryFactory(RepositoriesModule module,
      Provider<ProductDao> productDaoProvider, Provider<CategoryDao> categoryDaoProvider,
      Provider<BasketDao> basketDaoProvider, Provider<RestApiFactory> restApiFactoryProvider) {
    this.module = module;
    this.productDaoProvider = productDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.basketDaoProvider = basketDaoProvider;
    this.restApiFactoryProvider = restApiFactoryProvider;
  }

  @Override
  public ProductRepository get() {
    // Resolves the providers left to right, from the product DAO to the RestApiFactory. A failure
    // in any of them ends the call before the module method runs.
    return provideProductRepository(module, productDaoProvider.get(), categoryDaoProvider.get(), basketDaoProvider.get(), restApiFactoryProvider.get());
  }

  public static RepositoriesModule_ProvideProductRepositoryFactory create(RepositoriesModule module,
      Provider<ProductDao> productDaoProvider, Provider<CategoryDao> categoryDaoProvider,
      Provider<BasketDao> basketDaoProvider, Provider<RestApiFactory> restApiFactoryProvider) {
    return new RepositoriesModule_ProvideProductRepositoryFactory(module, productDaoProvider, categoryDaoProvider, basketDaoProvider, restApiFactoryProvider);
  }

  public static ProductRepository provideProductRepository(RepositoriesModule instance,
      ProductDao productDao, CategoryDao categoryDao, BasketDao basketDao,
      RestApiFactory restApiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductRepository(productDao, categoryDao, basketDao, restApiFactory));
  }
}
