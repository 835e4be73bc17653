/*
 * Dagger factory for SettingsPresenter. get() resolves AuthRepository from its provider on each
 * call and builds a new presenter through newInstance. create wraps the provider in a new factory.
 */
package ru.sydezo.cashless.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.sydezo.cashless.repositories.AuthRepository;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public SettingsPresenter_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SettingsPresenter get() {
    // A fresh presenter is returned per call; the factory keeps none.
    return newInstance(authRepositoryProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new SettingsPresenter_Factory(authRepositoryProvider);
  }

  public static SettingsPresenter newInstance(AuthRepository authRepository) {
    return new SettingsPresenter(authRepository);
  }
}
