/*
 * Sets LoginActivity's two injected fields from Dagger providers, taking one value from each
 * provider per injection. injectMembers rejects a null activity with a NullPointerException, and
 * each static helper fills a single field.
 */
package org.melvinor.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.api.ChurchAPIService;
import org.melvinor.android.utils.PrefManager;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ChurchAPIService> churchAPIServiceProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  public LoginActivity_MembersInjector(
      Provider<ChurchAPIService> churchAPIServiceProvider,
      Provider<PrefManager> mPrefManagerProvider) {
    this.churchAPIServiceProvider = churchAPIServiceProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ChurchAPIService> churchAPIServiceProvider,
      Provider<PrefManager> mPrefManagerProvider) {
    return new LoginActivity_MembersInjector(churchAPIServiceProvider, mPrefManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null instance fails here at once rather than at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.churchAPIService = churchAPIServiceProvider.get();
    instance.mPrefManager = mPrefManagerProvider.get();
  }

  /**
   * Sets only the API service and leaves the preference field as it is.
   */
  public static void injectChurchAPIService(
      LoginActivity instance, Provider<ChurchAPIService> churchAPIServiceProvider) {
    instance.churchAPIService = churchAPIServiceProvider.get();
  }

  public static void injectMPrefManager(
      LoginActivity instance, Provider<PrefManager> mPrefManagerProvider) {
    instance.mPrefManager = mPrefManagerProvider.get();
  }
}
