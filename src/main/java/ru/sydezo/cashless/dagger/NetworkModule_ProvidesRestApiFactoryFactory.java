/*
 * Produces a RestApiFactory by pulling UserStorage and Context from their providers and passing
 * them to NetworkModule. The dependencies stay as providers until get(), so building this factory
 * creates nothing. The component wraps it in DoubleCheck, so the module method runs only on the
 * first request.
 */
package ru.sydezo.cashless.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.network.api.RestApiFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesRestApiFactoryFactory implements Factory<RestApiFactory> {
  private final NetworkModule module;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesRestApiFactoryFactory(NetworkModule module,
      Provider<UserStorage> userStorageProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.userStorageProvider = userStorageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestApiFactory get() {
    // Both providers are asked again on each call. Because the component scopes them, they return
    // the same UserStorage and Context every time.
    return providesRestApiFactory(module, userStorageProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvidesRestApiFactoryFactory create(NetworkModule module,
      Provider<UserStorage> userStorageProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesRestApiFactoryFactory(module, userStorageProvider, contextProvider);
  }

  public static RestApiFactory providesRestApiFactory(NetworkModule instance,
      UserStorage userStorage, Context context) {
    // Throws if the module method returns null instead of passing a null factory on to the
    // repositories.
    return Preconditions.checkNotNullFromProvides(instance.providesRestApiFactory(userStorage, context));
  }
}
