/*
 * Dagger factory that builds a TransactionsPresenter from providers of its repository and router,
 * so every get call creates a new presenter.
 */
package ru.sydezo.cashless.presenters;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.sydezo.cashless.repositories.TransactionsRepository;

public final class TransactionsPresenter_Factory implements Factory<TransactionsPresenter> {
  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  private final Provider<Router> routerProvider;

  public TransactionsPresenter_Factory(
      Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<Router> routerProvider) {
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public TransactionsPresenter get() {
    // Both providers are asked again on each call, in constructor order: repository first, then
    // router.
    return newInstance(transactionsRepositoryProvider.get(), routerProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get runs.
   */
  public static TransactionsPresenter_Factory create(
      Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<Router> routerProvider) {
    return new TransactionsPresenter_Factory(transactionsRepositoryProvider, routerProvider);
  }

  /**
   * newInstance skips the providers for callers that already hold both dependencies.
   */
  public static TransactionsPresenter newInstance(TransactionsRepository transactionsRepository,
      Router router) {
    return new TransactionsPresenter(transactionsRepository, router);
  }
}
