/*
 * Copies a PrefManager and an AppRepository from their providers into MainActivity's injected
 * fields. injectMembers sets both fields after rejecting a null activity, while each static helper
 * sets one field and does no null check. Every injection calls get again, so whether instances are
 * shared depends on the providers.
 */
package org.melvinor.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.data.AppRepository;
import org.melvinor.android.utils.PrefManager;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Both providers are held for the injector's whole life and are queried again on each injection.
   */
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<AppRepository> repositoryProvider;

  public MainActivity_MembersInjector(
      Provider<PrefManager> prefManagerProvider, Provider<AppRepository> repositoryProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PrefManager> prefManagerProvider, Provider<AppRepository> repositoryProvider) {
    return new MainActivity_MembersInjector(prefManagerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity fails here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefManager = prefManagerProvider.get();
    instance.repository = repositoryProvider.get();
  }

  public static void injectPrefManager(
      MainActivity instance, Provider<PrefManager> prefManagerProvider) {
    instance.prefManager = prefManagerProvider.get();
  }

  public static void injectRepository(
      MainActivity instance, Provider<AppRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
