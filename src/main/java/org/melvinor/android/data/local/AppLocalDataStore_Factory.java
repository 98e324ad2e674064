/*
 * Dagger factory for AppLocalDataStore: create wraps the database provider, and each get() builds
 * a new store around whatever database the provider returns.
 */
package org.melvinor.android.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.melvinor.android.data.AppDatabase;

public final class AppLocalDataStore_Factory implements Factory<AppLocalDataStore> {
  private final Provider<AppDatabase> dbProvider;

  public AppLocalDataStore_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AppLocalDataStore get() {
    return new AppLocalDataStore(dbProvider.get());
  }

  public static Factory<AppLocalDataStore> create(Provider<AppDatabase> dbProvider) {
    return new AppLocalDataStore_Factory(dbProvider);
  }
}
