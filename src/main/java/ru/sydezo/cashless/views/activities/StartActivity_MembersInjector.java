/*
 * Sets StartActivity's navigatorHolder and presenter fields from two Providers each time
 * injectMembers runs, navigator holder first. The constructor and create only store the providers.
 * The static inject methods each assign one field and can also be used with instances obtained
 * another way.
 */
package ru.sydezo.cashless.views.activities;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sydezo.cashless.presenters.StartPresenter;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<StartPresenter> presenterProvider;

  public StartActivity_MembersInjector(
      Provider<NavigatorHolder> navigatorHolderProvider, Provider<StartPresenter> presenterProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<NavigatorHolder> navigatorHolderProvider, Provider<StartPresenter> presenterProvider) {
    return new StartActivity_MembersInjector(navigatorHolderProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // Each field asks its provider anew on every injection, so sharing an instance across
    // injections depends on the provider's binding.
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectNavigatorHolder(StartActivity instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectPresenter(StartActivity instance, StartPresenter presenter) {
    instance.presenter = presenter;
  }
}
