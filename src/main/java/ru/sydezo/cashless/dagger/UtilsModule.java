/*
 * Dagger module that binds one UserStorage as a singleton, built from whatever Context the
 * component supplies.
 */
package ru.sydezo.cashless.dagger;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import ru.sydezo.cashless.UserStorage;

@dagger.Module
public class UtilsModule {
    @Provides
    @Singleton
    UserStorage providesUtils(Context context){
        return new UserStorage(context);
    }
}
