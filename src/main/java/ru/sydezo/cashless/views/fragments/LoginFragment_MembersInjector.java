/*
 * Dagger member injector for LoginFragment: injectMembers takes a presenter from the provider and
 * assigns it to the fragment's package-private presenter field.
 */
package ru.sydezo.cashless.views.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sydezo.cashless.presenters.LoginPresenter;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // A presenter is requested from the provider on each injection.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The static form sets the presenter directly; the field must not be private.
   */
  public static void injectPresenter(LoginFragment instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
