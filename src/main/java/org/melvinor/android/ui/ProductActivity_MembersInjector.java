/*
 * injectMembers rejects a null activity and then fills the repository and database fields, each
 * from a fresh get on its provider. The two static helpers each fill a single field and do not
 * check for null. Whether the activity shares instances with other injections depends entirely on
 * what the providers return.
 */
package org.melvinor.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.data.AppDatabase;
import org.melvinor.android.data.AppRepository;

/**
 * Injects ProductActivity's repository and database fields from their providers.
 */
public final class ProductActivity_MembersInjector implements MembersInjector<ProductActivity> {
  /**
   * Held for the injector's whole life and queried again every time a ProductActivity is injected.
   */
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public ProductActivity_MembersInjector(
      Provider<AppRepository> repositoryProvider, Provider<AppDatabase> appDatabaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static MembersInjector<ProductActivity> create(
      Provider<AppRepository> repositoryProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new ProductActivity_MembersInjector(repositoryProvider, appDatabaseProvider);
  }

  @Override
  public void injectMembers(ProductActivity instance) {
    // A null activity fails here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.appDatabase = appDatabaseProvider.get();
  }

  public static void injectRepository(
      ProductActivity instance, Provider<AppRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectAppDatabase(
      ProductActivity instance, Provider<AppDatabase> appDatabaseProvider) {
    instance.appDatabase = appDatabaseProvider.get();
  }
}
