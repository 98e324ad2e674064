/*
 * Gives a CartsActivity its AppRepository by calling the provider's get() and assigning the result
 * to the activity's repository field. injectMembers throws NullPointerException for a null
 * activity, while the static injectRepository assigns without that check. create is a static
 * factory that wraps the constructor.
 */
package org.melvinor.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.data.AppRepository;

public final class CartsActivity_MembersInjector implements MembersInjector<CartsActivity> {
  private final Provider<AppRepository> repositoryProvider;

  public CartsActivity_MembersInjector(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CartsActivity> create(
      Provider<AppRepository> repositoryProvider) {
    return new CartsActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CartsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      CartsActivity instance, Provider<AppRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
