/*
 * Sets ProductsActivity's repository from a provider. injectMembers rejects a null activity first,
 * while injectRepository does no null check.
 */
package org.melvinor.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.data.AppRepository;

/**
 * Injects the repository field of ProductsActivity from a provider.
 */
public final class ProductsActivity_MembersInjector implements MembersInjector<ProductsActivity> {
  /**
   * Queried again each time an activity is injected.
   */
  private final Provider<AppRepository> repositoryProvider;

  public ProductsActivity_MembersInjector(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ProductsActivity> create(Provider<AppRepository> repositoryProvider) {
    return new ProductsActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ProductsActivity instance) {
    // A null activity fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      ProductsActivity instance, Provider<AppRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
