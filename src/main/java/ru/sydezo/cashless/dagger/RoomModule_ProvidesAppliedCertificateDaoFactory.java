/*
 * Supplies an AppliedCertificateDao to Dagger. It takes a MyDatabase from its provider, asks the
 * RoomModule for the DAO and checks the result for null.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.db.MyDatabase;
import ru.sydezo.cashless.db.dao.AppliedCertificateDao;

public final class RoomModule_ProvidesAppliedCertificateDaoFactory implements Factory<AppliedCertificateDao> {
  private final RoomModule module;

  /**
   * This provider is resolved only inside get(), so constructing the factory does not touch the
   * database.
   */
  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_ProvidesAppliedCertificateDaoFactory(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public AppliedCertificateDao get() {
    return providesAppliedCertificateDao(module, myDatabaseProvider.get());
  }

  public static RoomModule_ProvidesAppliedCertificateDaoFactory create(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    return new RoomModule_ProvidesAppliedCertificateDaoFactory(module, myDatabaseProvider);
  }

  public static AppliedCertificateDao providesAppliedCertificateDao(RoomModule instance,
      MyDatabase myDatabase) {
    // The method is static, so the DAO can be obtained from an already resolved database without a
    // factory instance. A null DAO throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAppliedCertificateDao(myDatabase));
  }
}
