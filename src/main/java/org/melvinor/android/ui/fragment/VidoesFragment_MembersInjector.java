/*
 * Fills the repository field of a VidoesFragment through Dagger: the constructor or create stores
 * a Provider of AppRepository, and each injection asks that provider for a repository and assigns
 * it directly to the field.
 */
package org.melvinor.android.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.data.AppRepository;

public final class VidoesFragment_MembersInjector implements MembersInjector<VidoesFragment> {
  private final Provider<AppRepository> repositoryProvider;

  public VidoesFragment_MembersInjector(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<VidoesFragment> create(Provider<AppRepository> repositoryProvider) {
    return new VidoesFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(VidoesFragment instance) {
    // A null instance fails fast here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether fragments share one repository depends on the
    // provider's scope.
    instance.repository = repositoryProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check that injectMembers makes.
   */
  public static void injectRepository(VidoesFragment instance,
      Provider<AppRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
