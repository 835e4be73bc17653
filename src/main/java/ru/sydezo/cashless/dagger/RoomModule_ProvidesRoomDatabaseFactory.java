/*
 * Supplies the Room database to Dagger by asking the RoomModule for the instance it built in its
 * constructor. Unlike the DAO factories, it needs no other provider, because the module holds the
 * database itself.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sydezo.cashless.db.MyDatabase;

public final class RoomModule_ProvidesRoomDatabaseFactory implements Factory<MyDatabase> {
  private final RoomModule module;

  public RoomModule_ProvidesRoomDatabaseFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public MyDatabase get() {
    return providesRoomDatabase(module);
  }

  public static RoomModule_ProvidesRoomDatabaseFactory create(RoomModule module) {
    return new RoomModule_ProvidesRoomDatabaseFactory(module);
  }

  public static MyDatabase providesRoomDatabase(RoomModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRoomDatabase());
  }
}
