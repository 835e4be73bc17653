/*
 * Supplies FesApiService instances through the Dagger Factory interface. get asks the Context
 * provider afresh and builds a new service on every call, create wraps a provider in a factory,
 * and newInstance calls the constructor directly.
 */
package ru.sydezo.cashless.network.api.nspk;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FesApiService_Factory implements Factory<FesApiService> {
  private final Provider<Context> contextProvider;

  public FesApiService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FesApiService get() {
    return newInstance(contextProvider.get());
  }

  public static FesApiService_Factory create(Provider<Context> contextProvider) {
    return new FesApiService_Factory(contextProvider);
  }

  public static FesApiService newInstance(Context context) {
    return new FesApiService(context);
  }
}
