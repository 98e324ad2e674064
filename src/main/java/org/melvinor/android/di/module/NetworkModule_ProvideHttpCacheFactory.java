/*
 * Supplies the HTTP response cache to the injector. Each get calls the module's provideHttpCache
 * and throws NullPointerException when that returns null.
 */
package org.melvinor.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

public final class NetworkModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  public NetworkModule_ProvideHttpCacheFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return Preconditions.checkNotNull(module.provideHttpCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(NetworkModule module) {
    return new NetworkModule_ProvideHttpCacheFactory(module);
  }

  /** Proxies {@link NetworkModule#provideHttpCache()}. */
  public static Cache proxyProvideHttpCache(NetworkModule instance) {
    // Calls the module directly, with no null check.
    return instance.provideHttpCache();
  }
}
