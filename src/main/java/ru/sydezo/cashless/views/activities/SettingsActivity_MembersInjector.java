/*
 * Sets SettingsActivity's presenter field from a Provider each time injectMembers runs. The static
 * injectPresenter also lets a presenter obtained some other way be assigned without a Provider.
 */
package ru.sydezo.cashless.views.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sydezo.cashless.presenters.SettingsPresenter;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsActivity_MembersInjector(Provider<SettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // get is called on every injection, so whether the same presenter comes back depends on how
    // the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
