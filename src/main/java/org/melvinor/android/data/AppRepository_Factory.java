/*
 * Dagger factory that builds an AppRepository from two providers. create wraps the providers, and
 * each get() asks both of them for their current instances and constructs a new repository, so
 * whether the stores are shared depends on how the providers are scoped.
 */
package org.melvinor.android.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.melvinor.android.data.local.AppLocalDataStore;
import org.melvinor.android.data.remote.AppRemoteDataStore;

public final class AppRepository_Factory implements Factory<AppRepository> {
  private final Provider<AppLocalDataStore> mAppLocalDataStoreProvider;

  private final Provider<AppRemoteDataStore> mAppRemoteDataStoreProvider;

  public AppRepository_Factory(Provider<AppLocalDataStore> mAppLocalDataStoreProvider,
      Provider<AppRemoteDataStore> mAppRemoteDataStoreProvider) {
    this.mAppLocalDataStoreProvider = mAppLocalDataStoreProvider;
    this.mAppRemoteDataStoreProvider = mAppRemoteDataStoreProvider;
  }

  @Override
  public AppRepository get() {
    // The local provider is read before the remote one, following Java's left-to-right argument
    // evaluation and the constructor's parameter order.
    return new AppRepository(mAppLocalDataStoreProvider.get(), mAppRemoteDataStoreProvider.get());
  }

  public static Factory<AppRepository> create(
      Provider<AppLocalDataStore> mAppLocalDataStoreProvider,
      Provider<AppRemoteDataStore> mAppRemoteDataStoreProvider) {
    return new AppRepository_Factory(mAppLocalDataStoreProvider, mAppRemoteDataStoreProvider);
  }
}
