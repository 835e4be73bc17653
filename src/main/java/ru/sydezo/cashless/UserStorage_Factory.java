/*
 * Builds UserStorage for dependency injection: get takes a Context from the provider on every call
 * and hands it to the constructor through newInstance, so each get returns a new UserStorage.
 */
package ru.sydezo.cashless;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStorage_Factory implements Factory<UserStorage> {
  private final Provider<Context> contextProvider;

  public UserStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserStorage get() {
    return newInstance(contextProvider.get());
  }

  public static UserStorage_Factory create(Provider<Context> contextProvider) {
    return new UserStorage_Factory(contextProvider);
  }

  public static UserStorage newInstance(Context context) {
    return new UserStorage(context);
  }
}
