/*
 * Builds a StartPresenter from the AuthRepository and the navigation Router. get() resolves both
 * at call time and passes them to the module's providerStartPresenter, which is not allowed to
 * return null.
 */
package ru.sydezo.cashless.dagger;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.presenters.StartPresenter;
import ru.sydezo.cashless.repositories.AuthRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresentersModule_ProviderStartPresenterFactory implements Factory<StartPresenter> {
  private final PresentersModule module;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Router> routerProvider;

  // Only stores the providers; resolving waits for get().
  public PresentersModule_ProviderStartPresenterFactory(PresentersModule module, Provider<AuthRepository> authRepositoryProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public StartPresenter get() {
    // The auth repository goes first and the router second, matching the module's parameters; each
    // call runs the module again.
    return providerStartPresenter(module, authRepositoryProvider.get(), routerProvider.get());
  }

  public static PresentersModule_ProviderStartPresenterFactory create(PresentersModule module, Provider<AuthRepository> authRepositoryProvider, Provider<Router> routerProvider) {
    // Static wrapper over the constructor.
    return new PresentersModule_ProviderStartPresenterFactory(module, authRepositoryProvider, routerProvider);
  }

  public static StartPresenter providerStartPresenter(PresentersModule instance, AuthRepository authRepository, Router router) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerStartPresenter(authRepository, router));
  }
}
