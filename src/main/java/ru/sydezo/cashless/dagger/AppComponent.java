/*
 * Declares the object graph that the app reads its navigation objects and screen presenters from,
 * put together from seven modules. Each getter hands out the instance behind its binding. Every
 * binding the implementation exposes through these getters is cached, so repeated calls return the
 * same Router, NavigatorHolder or presenter. A separately built component holds its own separate
 * set.
 */
package ru.sydezo.cashless.dagger;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import dagger.Component;

import javax.inject.Singleton;

import ru.sydezo.cashless.presenters.BasketPresenter;
import ru.sydezo.cashless.presenters.CategoryPresenter;
import ru.sydezo.cashless.presenters.LoginPresenter;
import ru.sydezo.cashless.presenters.MainPresenter;
import ru.sydezo.cashless.presenters.ProductPresenter;
import ru.sydezo.cashless.presenters.SettingsPresenter;
import ru.sydezo.cashless.presenters.StartPresenter;
import ru.sydezo.cashless.presenters.TransactionPresenter;
import ru.sydezo.cashless.presenters.TransactionsPresenter;

/**
 * Singleton scope ties each scoped binding to one component instance: it is created at most once
 * and then reused for as long as that component lives.
 */
@Singleton
@Component(modules = {PresentersModule.class,
        RepositoriesModule.class,
        UtilsModule.class,
        AppModule.class,
        RoomModule.class,
        NetworkModule.class,
        NavigationModule.class})
public interface AppComponent {
    Router getRouter();
    NavigatorHolder getNavigatorHolder();
    CategoryPresenter getCategoryPresenter();
    BasketPresenter getBasketPresenter();
    ProductPresenter getProductPresenter();
    TransactionsPresenter getTransactionsPresenter();
    TransactionPresenter getTransactionPresenter();
    SettingsPresenter getSettingsPresenter();
    MainPresenter getMainPresenter();

    StartPresenter getStartPresenter();

    LoginPresenter getLoginPresenter();
}
