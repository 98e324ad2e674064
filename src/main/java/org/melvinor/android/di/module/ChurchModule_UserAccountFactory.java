/*
 * Supplies the user to the injector. Each get fetches the preference manager from its provider,
 * has the module read the user from it, and rejects a null result.
 */
package org.melvinor.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.melvinor.android.model.auth.User;
import org.melvinor.android.utils.PrefManager;

public final class ChurchModule_UserAccountFactory implements Factory<User> {
  private final ChurchModule module;

  private final Provider<PrefManager> prefManagerProvider;

  public ChurchModule_UserAccountFactory(ChurchModule module,
      Provider<PrefManager> prefManagerProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public User get() {
    // If the preference manager yields null for the user, this throws NullPointerException, and
    // injecting User fails at that point.
    return Preconditions.checkNotNull(module.userAccount(prefManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<User> create(ChurchModule module, Provider<PrefManager> prefManagerProvider) {
    return new ChurchModule_UserAccountFactory(module, prefManagerProvider);
  }

  /** Proxies {@link ChurchModule#userAccount(PrefManager)}. */
  public static User proxyUserAccount(ChurchModule instance, PrefManager prefManager) {
    // Skips the null check, so it returns null if the module does.
    return instance.userAccount(prefManager);
  }
}
