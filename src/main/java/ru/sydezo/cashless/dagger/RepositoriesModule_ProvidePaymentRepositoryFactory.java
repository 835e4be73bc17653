/*
 * Supplies a PaymentRepository to Dagger. Each get() pulls a RestApiFactory from its provider and
 * hands it to the module's providePaymentRepository method.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.network.api.RestApiFactory;
import ru.sydezo.cashless.repositories.PaymentRepository;

public final class RepositoriesModule_ProvidePaymentRepositoryFactory implements Factory<PaymentRepository> {
  private final RepositoriesModule module;

  private final Provider<RestApiFactory> restApiFactoryProvider;

  public RepositoriesModule_ProvidePaymentRepositoryFactory(RepositoriesModule module,
      Provider<RestApiFactory> restApiFactoryProvider) {
    this.module = module;
    this.restApiFactoryProvider = restApiFactoryProvider;
  }

  @Override
  public PaymentRepository get() {
    return providePaymentRepository(module, restApiFactoryProvider.get());
  }

  public static RepositoriesModule_ProvidePaymentRepositoryFactory create(RepositoriesModule module,
      Provider<RestApiFactory> restApiFactoryProvider) {
    return new RepositoriesModule_ProvidePaymentRepositoryFactory(module, restApiFactoryProvider);
  }

  public static PaymentRepository providePaymentRepository(RepositoriesModule instance,
      RestApiFactory restApiFactory) {
    // Throws NullPointerException if the module method returns null, because a @Provides binding
    // that is not marked nullable may not yield null. The method is static so callers can invoke
    // it directly with a RestApiFactory they already hold.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentRepository(restApiFactory));
  }
}
