/*
 * Dagger factory for TransactionPresenter. get() resolves UserStorage and TransactionRepository
 * from their providers on each call and builds a new presenter through newInstance, so each
 * presenter starts with its own empty currentTransactionDetails. create wraps the two providers in
 * a new factory.
 */
package ru.sydezo.cashless.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.repositories.TransactionRepository;

public final class TransactionPresenter_Factory implements Factory<TransactionPresenter> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  public TransactionPresenter_Factory(Provider<UserStorage> userStorageProvider,
      Provider<TransactionRepository> transactionRepositoryProvider) {
    this.userStorageProvider = userStorageProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public TransactionPresenter get() {
    // Argument order matches the constructor: user storage first, transaction repository second.
    return newInstance(userStorageProvider.get(), transactionRepositoryProvider.get());
  }

  public static TransactionPresenter_Factory create(Provider<UserStorage> userStorageProvider,
      Provider<TransactionRepository> transactionRepositoryProvider) {
    return new TransactionPresenter_Factory(userStorageProvider, transactionRepositoryProvider);
  }

  public static TransactionPresenter newInstance(UserStorage userStorage,
      TransactionRepository transactionRepository) {
    return new TransactionPresenter(userStorage, transactionRepository);
  }
}
