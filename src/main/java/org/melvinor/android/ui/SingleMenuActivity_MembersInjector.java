/*
 * Fills SingleMenuActivity's repository field from a Provider. injectMembers does this for a whole
 * instance, and the static injectRepository does it for the single field.
 */
package org.melvinor.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.data.AppRepository;

/**
 * Injects the repository field of SingleMenuActivity from a provider; the field must stay
 * non-private so this class can assign it.
 */
public final class SingleMenuActivity_MembersInjector implements MembersInjector<SingleMenuActivity> {
  private final Provider<AppRepository> repositoryProvider;

  public SingleMenuActivity_MembersInjector(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SingleMenuActivity> create(
      Provider<AppRepository> repositoryProvider) {
    return new SingleMenuActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SingleMenuActivity instance) {
    // A null instance fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the provider alone decides whether activities share
    // one repository.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      SingleMenuActivity instance, Provider<AppRepository> repositoryProvider) {
    // There is no null check here, so a null instance throws at this field write.
    instance.repository = repositoryProvider.get();
  }
}
