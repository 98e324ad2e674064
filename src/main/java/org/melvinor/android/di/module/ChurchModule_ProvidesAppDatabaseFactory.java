/*
 * Supplies the database to the injector. Each get calls the module's providesAppDatabase and
 * throws NullPointerException if it returns null; this class keeps no instance of its own.
 */
package org.melvinor.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.melvinor.android.data.AppDatabase;

public final class ChurchModule_ProvidesAppDatabaseFactory implements Factory<AppDatabase> {
  private final ChurchModule module;

  public ChurchModule_ProvidesAppDatabaseFactory(ChurchModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    return Preconditions.checkNotNull(module.providesAppDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(ChurchModule module) {
    return new ChurchModule_ProvidesAppDatabaseFactory(module);
  }

  /** Proxies {@link ChurchModule#providesAppDatabase()}. */
  public static AppDatabase proxyProvidesAppDatabase(ChurchModule instance) {
    // Bypasses the null check that get applies.
    return instance.providesAppDatabase();
  }
}
