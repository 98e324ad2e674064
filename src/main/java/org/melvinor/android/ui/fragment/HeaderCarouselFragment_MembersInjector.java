/*
 * Puts the repository from the given provider into HeaderCarouselFragment's injected field,
 * calling the provider once for each fragment injected.
 */
package org.melvinor.android.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.data.AppRepository;

public final class HeaderCarouselFragment_MembersInjector implements MembersInjector<HeaderCarouselFragment> {
  private final Provider<AppRepository> repositoryProvider;

  public HeaderCarouselFragment_MembersInjector(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HeaderCarouselFragment> create(
      Provider<AppRepository> repositoryProvider) {
    return new HeaderCarouselFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(HeaderCarouselFragment instance) {
    // Injecting into null fails at once with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  /**
   * Static variant that assigns the field directly and does not check for a null fragment.
   */
  public static void injectRepository(HeaderCarouselFragment instance,
      Provider<AppRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
