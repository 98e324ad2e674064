/*
 * Dagger member injector for AccountActivity: injectMembers takes one AppRepository from the
 * provider per call and stores it in the activity's package-visible field. The static
 * injectRepository does the same without the null guard.
 */
package org.melvinor.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.data.AppRepository;

/**
 * Injects the repository field of AccountActivity from a provider.
 */
public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<AppRepository> repositoryProvider;

  public AccountActivity_MembersInjector(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AccountActivity> create(Provider<AppRepository> repositoryProvider) {
    return new AccountActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // A null activity fails at once with a clear message instead of a bare dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection; the binding's scope decides whether callers share an
    // instance.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      AccountActivity instance, Provider<AppRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
