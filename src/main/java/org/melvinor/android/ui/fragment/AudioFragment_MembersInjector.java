/*
 * Fills AudioFragment's injected repository field with a value from the given provider, asking the
 * provider once per injection.
 */
package org.melvinor.android.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.data.AppRepository;

public final class AudioFragment_MembersInjector implements MembersInjector<AudioFragment> {
  private final Provider<AppRepository> repositoryProvider;

  public AudioFragment_MembersInjector(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AudioFragment> create(
      Provider<AppRepository> repositoryProvider) {
    return new AudioFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AudioFragment instance) {
    // A null fragment is rejected with a named NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  /**
   * Static form of the same field write that takes the provider directly and has no null check.
   */
  public static void injectRepository(AudioFragment instance,
      Provider<AppRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
