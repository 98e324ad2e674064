/*
 * Supplies the local data store to the injector. Each get first takes the database from its
 * provider, then passes it to the module, which wraps it in a new store, and the result is checked
 * for null.
 */
package org.melvinor.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.melvinor.android.data.AppDatabase;
import org.melvinor.android.data.local.AppLocalDataStore;

public final class ChurchModule_ProvidesAppLocalDataStoreFactory implements Factory<AppLocalDataStore> {
  private final ChurchModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public ChurchModule_ProvidesAppLocalDataStoreFactory(ChurchModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AppLocalDataStore get() {
    // The database is fetched inside get rather than in the constructor, so the lookup waits until
    // a store is actually requested.
    return Preconditions.checkNotNull(module.providesAppLocalDataStore(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppLocalDataStore> create(ChurchModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new ChurchModule_ProvidesAppLocalDataStoreFactory(module, appDatabaseProvider);
  }

  /** Proxies {@link ChurchModule#providesAppLocalDataStore(AppDatabase)}. */
  public static AppLocalDataStore proxyProvidesAppLocalDataStore(ChurchModule instance,
      AppDatabase appDatabase) {
    // Takes a database that is already built and skips the null check.
    return instance.providesAppLocalDataStore(appDatabase);
  }
}
