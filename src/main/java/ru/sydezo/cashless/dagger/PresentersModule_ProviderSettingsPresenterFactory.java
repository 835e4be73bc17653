/*
 * Supplies SettingsPresenter from an AuthRepository. get() resolves the repository at call time
 * and passes it to the module's providerSettingsPresenter, rejecting a null result.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.presenters.SettingsPresenter;
import ru.sydezo.cashless.repositories.AuthRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresentersModule_ProviderSettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final PresentersModule module;

  private final Provider<AuthRepository> authRepositoryProvider;

  // Nothing is resolved here; the repository provider is called only from get().
  public PresentersModule_ProviderSettingsPresenterFactory(PresentersModule module, Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The module runs again for each get(); no presenter is kept in this factory.
    return providerSettingsPresenter(module, authRepositoryProvider.get());
  }

  // Static shortcut for the constructor.
  public static PresentersModule_ProviderSettingsPresenterFactory create(PresentersModule module, Provider<AuthRepository> authRepositoryProvider) {
    return new PresentersModule_ProviderSettingsPresenterFactory(module, authRepositoryProvider);
  }

  public static SettingsPresenter providerSettingsPresenter(PresentersModule instance, AuthRepository authRepository) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerSettingsPresenter(authRepository));
  }
}
