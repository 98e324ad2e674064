/*
 * Sets the two @Inject fields of an AppRemoteDataStore from providers handed in at construction.
 * The component builds one of these through create and runs injectMembers when the store's
 * constructor calls inject. Each injection asks the providers again, so whether stores share
 * instances depends on how those providers were wrapped.
 */
package org.melvinor.android.data.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.api.ChurchAPIService;
import org.melvinor.android.data.local.AppLocalDataStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppRemoteDataStore_MembersInjector implements MembersInjector<AppRemoteDataStore> {
  private final Provider<ChurchAPIService> churchAPIServiceProvider;

  private final Provider<AppLocalDataStore> appLocalDataStoreProvider;

  public AppRemoteDataStore_MembersInjector(
      Provider<ChurchAPIService> churchAPIServiceProvider,
      Provider<AppLocalDataStore> appLocalDataStoreProvider) {
    this.churchAPIServiceProvider = churchAPIServiceProvider;
    this.appLocalDataStoreProvider = appLocalDataStoreProvider;
  }

  public static MembersInjector<AppRemoteDataStore> create(
      Provider<ChurchAPIService> churchAPIServiceProvider,
      Provider<AppLocalDataStore> appLocalDataStoreProvider) {
    return new AppRemoteDataStore_MembersInjector(churchAPIServiceProvider, appLocalDataStoreProvider);
  }

  @Override
  public void injectMembers(AppRemoteDataStore instance) {
    // A null target fails at once, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.churchAPIService = churchAPIServiceProvider.get();
    instance.appLocalDataStore = appLocalDataStoreProvider.get();
  }

  // These static helpers each set one field and skip the null check, so a null instance throws at
  // the field write.
  public static void injectChurchAPIService(AppRemoteDataStore instance,
      Provider<ChurchAPIService> churchAPIServiceProvider) {
    instance.churchAPIService = churchAPIServiceProvider.get();
  }

  public static void injectAppLocalDataStore(AppRemoteDataStore instance,
      Provider<AppLocalDataStore> appLocalDataStoreProvider) {
    instance.appLocalDataStore = appLocalDataStoreProvider.get();
  }
}
