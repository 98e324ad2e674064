/*
 * Sets AudiosFragment's repository field from a provider, asking the provider once for each
 * fragment passed in.
 */
package org.melvinor.android.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.data.AppRepository;

public final class AudiosFragment_MembersInjector implements MembersInjector<AudiosFragment> {
  private final Provider<AppRepository> repositoryProvider;

  public AudiosFragment_MembersInjector(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AudiosFragment> create(
      Provider<AppRepository> repositoryProvider) {
    return new AudiosFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AudiosFragment instance) {
    // Null is refused with an explicit NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  /**
   * Writes the field straight from the given provider, without the null check that injectMembers
   * performs.
   */
  public static void injectRepository(AudiosFragment instance,
      Provider<AppRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
