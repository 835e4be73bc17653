/*
 * Supplies a TransactionRepository to Dagger. It resolves a RestApiFactory from its provider,
 * passes it to the module's provideTransactionRepository and rejects a null result.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.network.api.RestApiFactory;
import ru.sydezo.cashless.repositories.TransactionRepository;

public final class RepositoriesModule_ProvideTransactionRepositoryFactory implements Factory<TransactionRepository> {
  private final RepositoriesModule module;

  private final Provider<RestApiFactory> restApiFactoryProvider;

  public RepositoriesModule_ProvideTransactionRepositoryFactory(RepositoriesModule module,
      Provider<RestApiFactory> restApiFactoryProvider) {
    this.module = module;
    this.restApiFactoryProvider = restApiFactoryProvider;
  }

  @Override
  public TransactionRepository get() {
    // No instance is cached here. Each call resolves the provider again, invokes the module method
    // again and returns whatever object that method builds.
    return provideTransactionRepository(module, restApiFactoryProvider.get());
  }

  public static RepositoriesModule_ProvideTransactionRepositoryFactory create(
      RepositoriesModule module, Provider<RestApiFactory> restApiFactoryProvider) {
    return new RepositoriesModule_ProvideTransactionRepositoryFactory(module, restApiFactoryProvider);
  }

  public static TransactionRepository provideTransactionRepository(RepositoriesModule instance,
      RestApiFactory restApiFactory) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of this method never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionRepository(restApiFactory));
  }
}
