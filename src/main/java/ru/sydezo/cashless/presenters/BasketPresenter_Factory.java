/*
 * Factory that builds a BasketPresenter from four Providers, one per constructor dependency. get()
 * asks every Provider for an instance at call time and passes them to newInstance, so each call
 * yields a fresh presenter. create is a static shorthand for the constructor, and newInstance
 * calls the presenter constructor directly.
 */
package ru.sydezo.cashless.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.network.api.nspk.FesApiService;
import ru.sydezo.cashless.repositories.BasketRepository;
import ru.sydezo.cashless.repositories.PaymentRepository;

public final class BasketPresenter_Factory implements Factory<BasketPresenter> {
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<FesApiService> fesApiServiceProvider;

  public BasketPresenter_Factory(Provider<BasketRepository> basketRepositoryProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<FesApiService> fesApiServiceProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.userStorageProvider = userStorageProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.fesApiServiceProvider = fesApiServiceProvider;
  }

  /**
   * Provider values are fetched on every call rather than kept, so the Providers decide whether
   * dependencies are shared between presenters.
   */
  @Override
  public BasketPresenter get() {
    return newInstance(basketRepositoryProvider.get(), userStorageProvider.get(), paymentRepositoryProvider.get(), fesApiServiceProvider.get());
  }

  public static BasketPresenter_Factory create(Provider<BasketRepository> basketRepositoryProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<FesApiService> fesApiServiceProvider) {
    return new BasketPresenter_Factory(basketRepositoryProvider, userStorageProvider, paymentRepositoryProvider, fesApiServiceProvider);
  }

  /**
   * Bypasses the Providers, for callers that already hold the four dependencies.
   */
  public static BasketPresenter newInstance(BasketRepository basketRepository,
      UserStorage userStorage, PaymentRepository paymentRepository, FesApiService fesApiService) {
    return new BasketPresenter(basketRepository, userStorage, paymentRepository, fesApiService);
  }
}
