package ru.sydezo.cashless.dagger;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * The Router and the NavigatorHolder come from one Cicerone, so commands sent to the Router reach
 * the navigator set on the holder.
 */
@dagger.Module
public class NavigationModule {
    private final Cicerone<Router> cicerone = Cicerone.create();

    @Singleton
    @Provides
    Router provideRouter() {
        return cicerone.getRouter();
    }

    @Singleton
    @Provides
    NavigatorHolder provideNavigatorHolder() {
        return cicerone.getNavigatorHolder();
    }
}
