/*
 * Sets MoreMessageFragment's repository field from a provider. injectMembers checks for null
 * first, while the static injectRepository takes the instance and provider directly and does no
 * check.
 */
package org.melvinor.android.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.data.AppRepository;

public final class MoreMessageFragment_MembersInjector
    implements MembersInjector<MoreMessageFragment> {
  private final Provider<AppRepository> repositoryProvider;

  public MoreMessageFragment_MembersInjector(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MoreMessageFragment> create(
      Provider<AppRepository> repositoryProvider) {
    return new MoreMessageFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MoreMessageFragment instance) {
    // A null instance fails here with an explicit message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(MoreMessageFragment instance,
      Provider<AppRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
