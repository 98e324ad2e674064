/*
 * Dagger member injector for ForgotPasswordActivity: injectMembers gets a ChurchAPIService from
 * the provider per call and assigns it to the activity's package-visible field. The static
 * injectChurchAPIService does the same without the null check.
 */
package org.melvinor.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvinor.android.api.ChurchAPIService;

public final class ForgotPasswordActivity_MembersInjector
    implements MembersInjector<ForgotPasswordActivity> {
  /**
   * Queried on each injection rather than read once at construction.
   */
  private final Provider<ChurchAPIService> churchAPIServiceProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<ChurchAPIService> churchAPIServiceProvider) {
    this.churchAPIServiceProvider = churchAPIServiceProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<ChurchAPIService> churchAPIServiceProvider) {
    return new ForgotPasswordActivity_MembersInjector(churchAPIServiceProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // A null activity throws at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.churchAPIService = churchAPIServiceProvider.get();
  }

  /**
   * Assigns straight from the provider; a null instance fails on the assignment.
   */
  public static void injectChurchAPIService(
      ForgotPasswordActivity instance, Provider<ChurchAPIService> churchAPIServiceProvider) {
    instance.churchAPIService = churchAPIServiceProvider.get();
  }
}
