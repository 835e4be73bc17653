/*
 * Binds RestApiFactory to RestApiFactoryImpl, built from the shared UserStorage and the
 * application Context.
 */
package ru.sydezo.cashless.dagger;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.network.api.RestApiFactory;
import ru.sydezo.cashless.network.api.RestApiFactoryImpl;

@dagger.Module
class NetworkModule {
    /**
     * Singleton scope means every repository given a RestApiFactory gets this one instance.
     */
    @Provides
    @Singleton
    RestApiFactory providesRestApiFactory(UserStorage userStorage, Context context) {
        return new RestApiFactoryImpl(userStorage, context);
    }
}
