/*
 * Fills the repository and mPrefManager fields of PayCardActivity from their Providers, either
 * both at once through injectMembers or one at a time through the static helpers. Each Provider is
 * asked again on every injection, so whether instances are shared depends on how each Provider is
 * scoped.
 */
package org.melvinor.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.data.AppRepository;
import org.melvinor.android.utils.PrefManager;

public final class PayCardActivity_MembersInjector implements MembersInjector<PayCardActivity> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  public PayCardActivity_MembersInjector(
      Provider<AppRepository> repositoryProvider, Provider<PrefManager> mPrefManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  public static MembersInjector<PayCardActivity> create(
      Provider<AppRepository> repositoryProvider,
      Provider<PrefManager> mPrefManagerProvider) {
    return new PayCardActivity_MembersInjector(repositoryProvider, mPrefManagerProvider);
  }

  @Override
  public void injectMembers(PayCardActivity instance) {
    // A null target fails at once with a clear message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // repository is written first; if repositoryProvider.get throws, mPrefManager is left unset.
    instance.repository = repositoryProvider.get();
    instance.mPrefManager = mPrefManagerProvider.get();
  }

  public static void injectRepository(
      PayCardActivity instance, Provider<AppRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectMPrefManager(
      PayCardActivity instance, Provider<PrefManager> mPrefManagerProvider) {
    instance.mPrefManager = mPrefManagerProvider.get();
  }
}
