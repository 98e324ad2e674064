/*
 * Fills the repository field of OrderActivity from a Provider, either through injectMembers on an
 * instance or through the static injectRepository helper. create is a factory equal to calling the
 * constructor.
 */
package org.melvinor.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.data.AppRepository;

public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  private final Provider<AppRepository> repositoryProvider;

  public OrderActivity_MembersInjector(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<OrderActivity> create(Provider<AppRepository> repositoryProvider) {
    return new OrderActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    // A null target fails at once with a clear message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      OrderActivity instance, Provider<AppRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
