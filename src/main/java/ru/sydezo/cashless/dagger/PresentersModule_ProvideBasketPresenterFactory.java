/*
 * Builds a BasketPresenter for Dagger. The factory holds the module and one provider per
 * dependency, and each get() asks every provider for its value at that moment. It then passes the
 * four values to the module's provideBasketPresenter. The static create and provideBasketPresenter
 * let the component build the factory or call the module directly, and both paths end in the same
 * null check.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.network.api.nspk.FesApiService;
import ru.sydezo.cashless.presenters.BasketPresenter;
import ru.sydezo.cashless.repositories.BasketRepository;
import ru.sydezo.cashless.repositories.PaymentRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresentersModule_ProvideBasketPresenterFactory implements Factory<BasketPresenter> {
  private final PresentersModule module;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<FesApiService> fesApiServiceProvider;

  public PresentersModule_ProvideBasketPresenterFactory(PresentersModule module, Provider<BasketRepository> basketRepositoryProvider, Provider<UserStorage> userStorageProvider, Provider<PaymentRepository> paymentRepositoryProvider, Provider<FesApiService> fesApiServiceProvider) {
    this.module = module;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.userStorageProvider = userStorageProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.fesApiServiceProvider = fesApiServiceProvider;
  }

  @Override
  public BasketPresenter get() {
    // The factory does no caching: each call resolves the providers and calls the module again, so
    // whether the presenter is shared depends on the providers and the module, not on this class.
    return provideBasketPresenter(module, basketRepositoryProvider.get(), userStorageProvider.get(), paymentRepositoryProvider.get(), fesApiServiceProvider.get());
  }

  public static PresentersModule_ProvideBasketPresenterFactory create(PresentersModule module, Provider<BasketRepository> basketRepositoryProvider, Provider<UserStorage> userStorageProvider, Provider<PaymentRepository> paymentRepositoryProvider, Provider<FesApiService> fesApiServiceProvider) {
    return new PresentersModule_ProvideBasketPresenterFactory(module, basketRepositoryProvider, userStorageProvider, paymentRepositoryProvider, fesApiServiceProvider);
  }

  public static BasketPresenter provideBasketPresenter(PresentersModule instance, BasketRepository basketRepository, UserStorage userStorage, PaymentRepository paymentRepository, FesApiService fesApiService) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null presenter never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBasketPresenter(basketRepository, userStorage, paymentRepository, fesApiService));
  }
}
