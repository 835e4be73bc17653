/*
 * Produces the AuthRepository from the REST factory, the user storage and the product repository.
 * get() resolves all three providers, hands them to the module's provideAuthRepository, then
 * rejects a null result. The factory holds no instance of its own, so each get() calls the module
 * again.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.network.api.RestApiFactory;
import ru.sydezo.cashless.repositories.AuthRepository;
import ru.sydezo.cashless.repositories.ProductRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoriesModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final RepositoriesModule module;

  private final Provider<RestApiFactory> restApiFactoryProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  // Only stores references; no dependency is built at construction.
  public RepositoriesModule_ProvideAuthRepositoryFactory(RepositoriesModule module, Provider<RestApiFactory> restApiFactoryProvider, Provider<UserStorage> userStorageProvider, Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.restApiFactoryProvider = restApiFactoryProvider;
    this.userStorageProvider = userStorageProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public AuthRepository get() {
    // Resolving productRepositoryProvider here makes the product repository exist before the auth
    // repository is created.
    return provideAuthRepository(module, restApiFactoryProvider.get(), userStorageProvider.get(), productRepositoryProvider.get());
  }

  // Static wrapper over the constructor, with the same argument order.
  public static RepositoriesModule_ProvideAuthRepositoryFactory create(RepositoriesModule module, Provider<RestApiFactory> restApiFactoryProvider, Provider<UserStorage> userStorageProvider, Provider<ProductRepository> productRepositoryProvider) {
    return new RepositoriesModule_ProvideAuthRepositoryFactory(module, restApiFactoryProvider, userStorageProvider, productRepositoryProvider);
  }

  public static AuthRepository provideAuthRepository(RepositoriesModule instance, RestApiFactory restApiFactory, UserStorage userStorage, ProductRepository productRepository) {
    // NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(restApiFactory, userStorage, productRepository));
  }
}
