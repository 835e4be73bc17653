/*
 * Supplies a CashCheckDao to Dagger. It resolves the MyDatabase provider and hands the database to
 * RoomModule.providesCashCheckDao.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.db.MyDatabase;
import ru.sydezo.cashless.db.dao.CashCheckDao;

public final class RoomModule_ProvidesCashCheckDaoFactory implements Factory<CashCheckDao> {
  /**
   * The RoomModule's providesCashCheckDao reads the DAO from the database passed in as its
   * parameter, not from the module's own field.
   */
  private final RoomModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_ProvidesCashCheckDaoFactory(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public CashCheckDao get() {
    return providesCashCheckDao(module, myDatabaseProvider.get());
  }

  public static RoomModule_ProvidesCashCheckDaoFactory create(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    return new RoomModule_ProvidesCashCheckDaoFactory(module, myDatabaseProvider);
  }

  public static CashCheckDao providesCashCheckDao(RoomModule instance, MyDatabase myDatabase) {
    // A null DAO raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesCashCheckDao(myDatabase));
  }
}
