/*
 * Sets RegisterActivity's two @Inject fields, churchAPIService and mPrefManager, by calling get()
 * on the matching Provider. injectMembers sets both at once, and each static helper sets one.
 */
package org.melvinor.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.api.ChurchAPIService;
import org.melvinor.android.utils.PrefManager;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<ChurchAPIService> churchAPIServiceProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  public RegisterActivity_MembersInjector(
      Provider<ChurchAPIService> churchAPIServiceProvider,
      Provider<PrefManager> mPrefManagerProvider) {
    this.churchAPIServiceProvider = churchAPIServiceProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  /**
   * create only stores the two providers; nothing is fetched until an inject method runs.
   */
  public static MembersInjector<RegisterActivity> create(
      Provider<ChurchAPIService> churchAPIServiceProvider,
      Provider<PrefManager> mPrefManagerProvider) {
    return new RegisterActivity_MembersInjector(churchAPIServiceProvider, mPrefManagerProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null activity is refused before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.churchAPIService = churchAPIServiceProvider.get();
    instance.mPrefManager = mPrefManagerProvider.get();
  }

  public static void injectChurchAPIService(
      RegisterActivity instance, Provider<ChurchAPIService> churchAPIServiceProvider) {
    instance.churchAPIService = churchAPIServiceProvider.get();
  }

  public static void injectMPrefManager(
      RegisterActivity instance, Provider<PrefManager> mPrefManagerProvider) {
    instance.mPrefManager = mPrefManagerProvider.get();
  }
}
