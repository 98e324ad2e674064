/*
 * Supplies the remote data store to the injector. Each get calls the module's providesRepository,
 * which constructs a store with no dependencies, and throws if null comes back.
 */
package org.melvinor.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.melvinor.android.data.remote.AppRemoteDataStore;

public final class ChurchModule_ProvidesRepositoryFactory implements Factory<AppRemoteDataStore> {
  private final ChurchModule module;

  public ChurchModule_ProvidesRepositoryFactory(ChurchModule module) {
    this.module = module;
  }

  @Override
  public AppRemoteDataStore get() {
    // Without outer scoping, this yields a new store on every call, since the module method uses
    // new each time.
    return Preconditions.checkNotNull(module.providesRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppRemoteDataStore> create(ChurchModule module) {
    return new ChurchModule_ProvidesRepositoryFactory(module);
  }

  /** Proxies {@link ChurchModule#providesRepository()}. */
  public static AppRemoteDataStore proxyProvidesRepository(ChurchModule instance) {
    return instance.providesRepository();
  }
}
