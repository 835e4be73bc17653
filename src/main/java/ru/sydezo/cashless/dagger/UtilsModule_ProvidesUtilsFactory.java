/*
 * Supplies a UserStorage to Dagger. It resolves a Context from its provider and passes it to
 * UtilsModule.providesUtils, which constructs the storage.
 */
package ru.sydezo.cashless.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.UserStorage;

public final class UtilsModule_ProvidesUtilsFactory implements Factory<UserStorage> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvidesUtilsFactory(UtilsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserStorage get() {
    // Resolves the Context and calls the module on every invocation. This class keeps no instance,
    // so each call here builds a new UserStorage.
    return providesUtils(module, contextProvider.get());
  }

  public static UtilsModule_ProvidesUtilsFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvidesUtilsFactory(module, contextProvider);
  }

  public static UserStorage providesUtils(UtilsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesUtils(context));
  }
}
