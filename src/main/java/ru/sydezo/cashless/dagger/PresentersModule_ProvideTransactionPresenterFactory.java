/*
 * Produces a TransactionPresenter from the user storage and the transaction repository. get()
 * pulls both from their providers on each call, hands them to the module's
 * provideTransactionPresenter, then null-checks the result.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.presenters.TransactionPresenter;
import ru.sydezo.cashless.repositories.TransactionRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresentersModule_ProvideTransactionPresenterFactory implements Factory<TransactionPresenter> {
  private final PresentersModule module;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  // Keeps the providers unresolved, so UserStorage and the repository are only looked up when
  // get() runs.
  public PresentersModule_ProvideTransactionPresenterFactory(PresentersModule module, Provider<UserStorage> userStorageProvider, Provider<TransactionRepository> transactionRepositoryProvider) {
    this.module = module;
    this.userStorageProvider = userStorageProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public TransactionPresenter get() {
    // Each call goes back to the module, so no presenter is remembered between calls.
    return provideTransactionPresenter(module, userStorageProvider.get(), transactionRepositoryProvider.get());
  }

  // Static factory used by the component; equivalent to the constructor.
  public static PresentersModule_ProvideTransactionPresenterFactory create(PresentersModule module, Provider<UserStorage> userStorageProvider, Provider<TransactionRepository> transactionRepositoryProvider) {
    return new PresentersModule_ProvideTransactionPresenterFactory(module, userStorageProvider, transactionRepositoryProvider);
  }

  public static TransactionPresenter provideTransactionPresenter(PresentersModule instance, UserStorage userStorage, TransactionRepository transactionRepository) {
    // NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionPresenter(userStorage, transactionRepository));
  }
}
