/*
 * Gives an AllVideoActivity its AppRepository by calling the provider's get() and assigning the
 * result to the activity's repository field. injectMembers throws NullPointerException for a null
 * activity, while the static injectRepository assigns without that check. create is a static
 * factory that wraps the constructor.
 */
package org.melvinor.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.data.AppRepository;

public final class AllVideoActivity_MembersInjector implements MembersInjector<AllVideoActivity> {
  private final Provider<AppRepository> repositoryProvider;

  public AllVideoActivity_MembersInjector(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AllVideoActivity> create(
      Provider<AppRepository> repositoryProvider) {
    return new AllVideoActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AllVideoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      AllVideoActivity instance, Provider<AppRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
