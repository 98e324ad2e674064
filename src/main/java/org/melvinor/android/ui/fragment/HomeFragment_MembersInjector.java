/*
 * Fills HomeFragment's two injected fields from providers. injectMembers sets both fields after a
 * null check, while the static helpers each set one field without the check. Every call does a
 * fresh get(), so whether the same instance comes back depends on how the providers are bound.
 */
package org.melvinor.android.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.data.AppRepository;
import org.melvinor.android.utils.PrefManager;

public final class HomeFragment_MembersInjector
    implements MembersInjector<HomeFragment> {
  private final Provider<AppRepository> repositoryProvider;
  private final Provider<PrefManager> prefManagerProvider;

  public HomeFragment_MembersInjector(
      Provider<AppRepository> repositoryProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<AppRepository> repositoryProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new HomeFragment_MembersInjector(
        repositoryProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Rejecting null up front gives a clear message instead of a failure on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.prefManager = prefManagerProvider.get();
  }

  public static void injectRepository(HomeFragment instance,
      Provider<AppRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectPrefManager(HomeFragment instance,
      Provider<PrefManager> prefManagerProvider) {
    instance.prefManager = prefManagerProvider.get();
  }
}
