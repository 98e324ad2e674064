/*
 * Sets SettingsActivity's repository and mPrefManager fields by calling get() on the matching
 * Provider. injectMembers sets both, and each static helper sets one.
 */
package org.melvinor.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.data.AppRepository;
import org.melvinor.android.utils.PrefManager;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  public SettingsActivity_MembersInjector(
      Provider<AppRepository> repositoryProvider,
      Provider<PrefManager> mPrefManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  /**
   * create only stores the providers; values are fetched when an inject method runs.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<AppRepository> repositoryProvider,
      Provider<PrefManager> mPrefManagerProvider) {
    return new SettingsActivity_MembersInjector(repositoryProvider, mPrefManagerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A null activity is refused before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.mPrefManager = mPrefManagerProvider.get();
  }

  public static void injectRepository(
      SettingsActivity instance, Provider<AppRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectMPrefManager(
      SettingsActivity instance, Provider<PrefManager> mPrefManagerProvider) {
    instance.mPrefManager = mPrefManagerProvider.get();
  }
}
