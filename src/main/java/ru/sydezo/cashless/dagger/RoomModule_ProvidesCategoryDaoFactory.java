/*
 * Supplies a CategoryDao to Dagger by resolving MyDatabase and passing it to
 * RoomModule.providesCategoryDao. The categories and product repository factories each take a
 * CategoryDao provider.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.db.MyDatabase;
import ru.sydezo.cashless.db.dao.CategoryDao;

public final class RoomModule_ProvidesCategoryDaoFactory implements Factory<CategoryDao> {
  private final RoomModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_ProvidesCategoryDaoFactory(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public CategoryDao get() {
    // Resolves the database again on each call and caches nothing itself.
    return providesCategoryDao(module, myDatabaseProvider.get());
  }

  public static RoomModule_ProvidesCategoryDaoFactory create(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    return new RoomModule_ProvidesCategoryDaoFactory(module, myDatabaseProvider);
  }

  public static CategoryDao providesCategoryDao(RoomModule instance, MyDatabase myDatabase) {
    // Rejects a null DAO with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCategoryDao(myDatabase));
  }
}
