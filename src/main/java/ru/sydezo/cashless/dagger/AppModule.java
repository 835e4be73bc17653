/*
 * Puts the Application into the object graph as its Context binding, so the network and
 * user-storage code share one app-wide Context.
 */
package ru.sydezo.cashless.dagger;

import android.app.Application;
import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private final Context context;

    /**
     * Application is already a Context, so it is stored as it is, with no conversion.
     */
    public AppModule(Application app) {
        context = app;
    }

    @Singleton
    @Provides
    Context providesContext() {
        return context;
    }
}
