/*
 * Supplies a TransactionsRepository to Dagger; this is a separate type from the singular
 * TransactionRepository. It resolves a RestApiFactory and passes it to the module's
 * provideTransactionsRepository method.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.network.api.RestApiFactory;
import ru.sydezo.cashless.repositories.TransactionsRepository;

public final class RepositoriesModule_ProvideTransactionsRepositoryFactory implements Factory<TransactionsRepository> {
  /**
   * Module instance whose provideTransactionsRepository method does the actual construction. Both
   * get() and the static helper delegate to it, and this factory holds no other state besides the
   * provider.
   */
  private final RepositoriesModule module;

  private final Provider<RestApiFactory> restApiFactoryProvider;

  public RepositoriesModule_ProvideTransactionsRepositoryFactory(RepositoriesModule module,
      Provider<RestApiFactory> restApiFactoryProvider) {
    this.module = module;
    this.restApiFactoryProvider = restApiFactoryProvider;
  }

  @Override
  public TransactionsRepository get() {
    return provideTransactionsRepository(module, restApiFactoryProvider.get());
  }

  public static RepositoriesModule_ProvideTransactionsRepositoryFactory create(
      RepositoriesModule module, Provider<RestApiFactory> restApiFactoryProvider) {
    return new RepositoriesModule_ProvideTransactionsRepositoryFactory(module, restApiFactoryProvider);
  }

  public static TransactionsRepository provideTransactionsRepository(RepositoriesModule instance,
      RestApiFactory restApiFactory) {
    // If the module returns null, the value is rejected with NullPointerException rather than
    // handed to the injection target.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionsRepository(restApiFactory));
  }
}
