/*
 * Supplies PrefManager to the injector. Each get calls the module's providePrefManager, and
 * Preconditions throws NullPointerException if that call returns null.
 */
package org.melvinor.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.melvinor.android.utils.PrefManager;

public final class ChurchModule_ProvidePrefManagerFactory implements Factory<PrefManager> {
  private final ChurchModule module;

  public ChurchModule_ProvidePrefManagerFactory(ChurchModule module) {
    this.module = module;
  }

  @Override
  public PrefManager get() {
    return Preconditions.checkNotNull(module.providePrefManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrefManager> create(ChurchModule module) {
    return new ChurchModule_ProvidePrefManagerFactory(module);
  }

  /** Proxies {@link ChurchModule#providePrefManager()}. */
  public static PrefManager proxyProvidePrefManager(ChurchModule instance) {
    // Unlike get, this skips the null check and returns whatever the module gives.
    return instance.providePrefManager();
  }
}
