/*
 * Dagger module that opens the app's Room database once, in its constructor, from the Application.
 * It keeps the database in a field and exposes it and six of its DAOs as singleton bindings. Each
 * DAO method receives the database from the graph and asks it for the matching DAO.
 */
package ru.sydezo.cashless.dagger;

import android.app.Application;

import androidx.room.Room;

import dagger.Provides;

import javax.inject.Singleton;

import ru.sydezo.cashless.db.MyDatabase;
import ru.sydezo.cashless.db.dao.AppliedCertificateDao;
import ru.sydezo.cashless.db.dao.BasketDao;
import ru.sydezo.cashless.db.dao.CashCheckDao;
import ru.sydezo.cashless.db.dao.CategoryDao;
import ru.sydezo.cashless.db.dao.ProductDao;
import ru.sydezo.cashless.db.dao.PurchaseDao;

@dagger.Module
public class RoomModule {

    private final MyDatabase myDatabase;
    /**
     * File name Room uses for the database. Changing it makes the app open a different database
     * file and leaves existing data under the old name.
     */
    private static final String DATABASE_NAME ="MyDatabase";

    public RoomModule(Application mApplication) {
        // The database is built eagerly. Because the constructor takes an argument, a RoomModule
        // instance must be created with the Application and given to the component.
        myDatabase = Room.databaseBuilder(mApplication, MyDatabase.class, DATABASE_NAME).build();
    }

    @Provides
    @Singleton
    MyDatabase providesRoomDatabase() {
        return myDatabase;
    }

    @Provides
    @Singleton
    ProductDao providesProductDao(MyDatabase myDatabase) {
        return myDatabase.productDao();
    }

    @Provides
    @Singleton
    CategoryDao providesCategoryDao(MyDatabase myDatabase) {
        return myDatabase.categoryDao();
    }

    @Provides
    @Singleton
    BasketDao providesBasketDao(MyDatabase myDatabase) {
        return myDatabase.basketDao();
    }

    @Provides
    @Singleton
    CashCheckDao providesCashCheckDao(MyDatabase myDatabase) {
        return myDatabase.cashCheckDao();
    }

    @Provides
    @Singleton
    PurchaseDao providesPurchaseDao(MyDatabase myDatabase) {
        return myDatabase.purchaseDao();
    }

    @Provides
    @Singleton
    AppliedCertificateDao providesAppliedCertificateDao(MyDatabase myDatabase) {
        return myDatabase.appliedCertificateDao();
    }

}
