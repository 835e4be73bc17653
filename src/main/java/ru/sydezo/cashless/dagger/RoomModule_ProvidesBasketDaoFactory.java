/*
 * Supplies a BasketDao to Dagger. get() resolves MyDatabase from its provider and passes it to
 * RoomModule.providesBasketDao, whose result must not be null.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.db.MyDatabase;
import ru.sydezo.cashless.db.dao.BasketDao;

public final class RoomModule_ProvidesBasketDaoFactory implements Factory<BasketDao> {
  private final RoomModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_ProvidesBasketDaoFactory(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public BasketDao get() {
    // Calls the provider and the module on every invocation and stores nothing. Whether the same
    // DAO comes back each time depends on the scoping of this binding and of the database binding.
    return providesBasketDao(module, myDatabaseProvider.get());
  }

  public static RoomModule_ProvidesBasketDaoFactory create(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    return new RoomModule_ProvidesBasketDaoFactory(module, myDatabaseProvider);
  }

  public static BasketDao providesBasketDao(RoomModule instance, MyDatabase myDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesBasketDao(myDatabase));
  }
}
