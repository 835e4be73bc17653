/*
 * Adapts AppModule.providesContext to a Dagger Factory, so the component can fetch the Context
 * lazily through a Provider.
 */
package ru.sydezo.cashless.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvidesContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static AppModule_ProvidesContextFactory create(AppModule module) {
    return new AppModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(AppModule instance) {
    // Throws if the module method returns null, because a @Provides method without @Nullable must
    // not yield null.
    return Preconditions.checkNotNullFromProvides(instance.providesContext());
  }
}
