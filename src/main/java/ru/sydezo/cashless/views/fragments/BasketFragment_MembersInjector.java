/*
 * Dagger member injector for BasketFragment: injectMembers takes one presenter from the provider
 * per call and stores it in the fragment's package-private presenter field.
 */
package ru.sydezo.cashless.views.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sydezo.cashless.presenters.BasketPresenter;

public final class BasketFragment_MembersInjector implements MembersInjector<BasketFragment> {
  private final Provider<BasketPresenter> presenterProvider;

  public BasketFragment_MembersInjector(Provider<BasketPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BasketFragment> create(
      Provider<BasketPresenter> presenterProvider) {
    return new BasketFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BasketFragment instance) {
    // The provider is asked again on every injection.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The static form lets the presenter be set without a provider; the field must stay non-private
   * for this assignment.
   */
  public static void injectPresenter(BasketFragment instance, BasketPresenter presenter) {
    instance.presenter = presenter;
  }
}
