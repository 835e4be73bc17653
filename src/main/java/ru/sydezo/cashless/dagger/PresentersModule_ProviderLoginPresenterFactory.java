/*
 * Creates the LoginPresenter from an AuthRepository. get() resolves the repository and calls the
 * module's providerLoginPresenter, which must not return null.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.presenters.LoginPresenter;
import ru.sydezo.cashless.repositories.AuthRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresentersModule_ProviderLoginPresenterFactory implements Factory<LoginPresenter> {
  private final PresentersModule module;

  private final Provider<AuthRepository> authRepositoryProvider;

  // Stores the module and provider only; the repository is looked up on each get().
  public PresentersModule_ProviderLoginPresenterFactory(PresentersModule module, Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    // Makes a new module call on every get(); the factory holds no presenter.
    return providerLoginPresenter(module, authRepositoryProvider.get());
  }

  // Static shortcut for the constructor.
  public static PresentersModule_ProviderLoginPresenterFactory create(PresentersModule module, Provider<AuthRepository> authRepositoryProvider) {
    return new PresentersModule_ProviderLoginPresenterFactory(module, authRepositoryProvider);
  }

  public static LoginPresenter providerLoginPresenter(PresentersModule instance, AuthRepository authRepository) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerLoginPresenter(authRepository));
  }
}
