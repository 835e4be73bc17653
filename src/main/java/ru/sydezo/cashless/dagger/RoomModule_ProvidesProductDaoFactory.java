/*
 * Supplies a ProductDao to Dagger. get() obtains MyDatabase from its provider, asks
 * RoomModule.providesProductDao for the DAO and refuses a null result.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.db.MyDatabase;
import ru.sydezo.cashless.db.dao.ProductDao;

public final class RoomModule_ProvidesProductDaoFactory implements Factory<ProductDao> {
  private final RoomModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_ProvidesProductDaoFactory(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public ProductDao get() {
    return providesProductDao(module, myDatabaseProvider.get());
  }

  /**
   * Static entry point that only wraps the two arguments in a new factory. It resolves nothing, so
   * the database is not touched until get() runs.
   */
  public static RoomModule_ProvidesProductDaoFactory create(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    return new RoomModule_ProvidesProductDaoFactory(module, myDatabaseProvider);
  }

  public static ProductDao providesProductDao(RoomModule instance, MyDatabase myDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesProductDao(myDatabase));
  }
}
