/*
 * Supplies the REST service interface to the injector. Each get takes a Retrofit instance from its
 * provider, has the module create the service from it, and rejects a null result.
 */
package org.melvinor.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.melvinor.android.api.ChurchAPIService;

import retrofit2.Retrofit;

public final class ChurchModule_ProvideRetrofitFactory implements Factory<ChurchAPIService> {
  private final ChurchModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ChurchModule_ProvideRetrofitFactory(ChurchModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChurchAPIService get() {
    // The Retrofit provider is asked on every call. Any reuse of instances depends on how that
    // provider is scoped; this class caches nothing.
    return Preconditions.checkNotNull(module.provideRetrofit(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChurchAPIService> create(ChurchModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ChurchModule_ProvideRetrofitFactory(module, retrofitProvider);
  }

  /** Proxies {@link ChurchModule#provideRetrofit(Retrofit)}. */
  public static ChurchAPIService proxyProvideRetrofit(ChurchModule instance, Retrofit retrofit) {
    // Performs no null check on the returned service.
    return instance.provideRetrofit(retrofit);
  }
}
