/*
 * Injects a TransactionsPresenter into a TransactionsFragment through Dagger's MembersInjector.
 * The Provider is kept from construction, and injectMembers takes a presenter from it and writes
 * it to the fragment's presenter field.
 */
package ru.sydezo.cashless.views.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sydezo.cashless.presenters.TransactionsPresenter;

public final class TransactionsFragment_MembersInjector implements MembersInjector<TransactionsFragment> {
  private final Provider<TransactionsPresenter> presenterProvider;

  public TransactionsFragment_MembersInjector(Provider<TransactionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransactionsFragment> create(
      Provider<TransactionsPresenter> presenterProvider) {
    return new TransactionsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransactionsFragment instance) {
    // get() runs on every call, so whether fragments share one presenter depends on the Provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TransactionsFragment instance, TransactionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
