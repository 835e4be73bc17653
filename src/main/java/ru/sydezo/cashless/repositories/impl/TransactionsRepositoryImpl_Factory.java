/*
 * Builds TransactionsRepositoryImpl instances for dependency injection by pulling a RestApiFactory
 * from a Provider and passing it to the repository constructor; create wraps a provider, and
 * newInstance builds directly from a ready RestApiFactory.
 */
package ru.sydezo.cashless.repositories.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.sydezo.cashless.network.api.RestApiFactory;

public final class TransactionsRepositoryImpl_Factory implements Factory<TransactionsRepositoryImpl> {
  private final Provider<RestApiFactory> restApiFactoryProvider;

  public TransactionsRepositoryImpl_Factory(Provider<RestApiFactory> restApiFactoryProvider) {
    this.restApiFactoryProvider = restApiFactoryProvider;
  }

  @Override
  public TransactionsRepositoryImpl get() {
    return newInstance(restApiFactoryProvider.get());
  }

  public static TransactionsRepositoryImpl_Factory create(
      Provider<RestApiFactory> restApiFactoryProvider) {
    return new TransactionsRepositoryImpl_Factory(restApiFactoryProvider);
  }

  public static TransactionsRepositoryImpl newInstance(RestApiFactory restApiFactory) {
    return new TransactionsRepositoryImpl(restApiFactory);
  }
}
