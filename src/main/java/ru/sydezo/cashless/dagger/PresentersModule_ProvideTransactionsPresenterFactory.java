/*
 * Supplies TransactionsPresenter, which takes a TransactionsRepository and the navigation Router.
 * get() resolves both at call time and passes them to the module's provideTransactionsPresenter,
 * which rejects a null result.
 */
package ru.sydezo.cashless.dagger;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.presenters.TransactionsPresenter;
import ru.sydezo.cashless.repositories.TransactionsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresentersModule_ProvideTransactionsPresenterFactory implements Factory<TransactionsPresenter> {
  private final PresentersModule module;

  // TransactionsRepository is a different type from the TransactionRepository that the
  // TransactionPresenter factory uses.
  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  private final Provider<Router> routerProvider;

  public PresentersModule_ProvideTransactionsPresenterFactory(PresentersModule module, Provider<TransactionsRepository> transactionsRepositoryProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public TransactionsPresenter get() {
    // The repository is passed first, then the router, matching the module method's parameters;
    // nothing is cached.
    return provideTransactionsPresenter(module, transactionsRepositoryProvider.get(), routerProvider.get());
  }

  // Static constructor wrapper for the component.
  public static PresentersModule_ProvideTransactionsPresenterFactory create(PresentersModule module, Provider<TransactionsRepository> transactionsRepositoryProvider, Provider<Router> routerProvider) {
    return new PresentersModule_ProvideTransactionsPresenterFactory(module, transactionsRepositoryProvider, routerProvider);
  }

  public static TransactionsPresenter provideTransactionsPresenter(PresentersModule instance, TransactionsRepository transactionsRepository, Router router) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionsPresenter(transactionsRepository, router));
  }
}
