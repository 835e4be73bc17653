/*
 * Lets the component obtain the NavigatorHolder from NavigationModule through a Factory. get()
 * calls the module method again on every call. Caching comes only from the DoubleCheck wrapper the
 * component puts around this factory.
 */
package ru.sydezo.cashless.dagger;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final NavigationModule module;

  public NavigationModule_ProvideNavigatorHolderFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    return provideNavigatorHolder(module);
  }

  public static NavigationModule_ProvideNavigatorHolderFactory create(NavigationModule module) {
    return new NavigationModule_ProvideNavigatorHolderFactory(module);
  }

  public static NavigatorHolder provideNavigatorHolder(NavigationModule instance) {
    // A null from the module method fails here with an exception instead of reaching the screens
    // that use the holder.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigatorHolder());
  }
}
