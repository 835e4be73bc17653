/*
 * Supplies a PurchaseDao to Dagger. It resolves MyDatabase from its provider, hands it to
 * RoomModule.providesPurchaseDao and checks the result for null.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.db.MyDatabase;
import ru.sydezo.cashless.db.dao.PurchaseDao;

public final class RoomModule_ProvidesPurchaseDaoFactory implements Factory<PurchaseDao> {
  private final RoomModule module;

  /**
   * Provider of the database. It is asked once per get() call, before the module method runs.
   */
  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_ProvidesPurchaseDaoFactory(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public PurchaseDao get() {
    return providesPurchaseDao(module, myDatabaseProvider.get());
  }

  public static RoomModule_ProvidesPurchaseDaoFactory create(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    return new RoomModule_ProvidesPurchaseDaoFactory(module, myDatabaseProvider);
  }

  public static PurchaseDao providesPurchaseDao(RoomModule instance, MyDatabase myDatabase) {
    // NullPointerException is thrown if the module's DAO accessor returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPurchaseDao(myDatabase));
  }
}
