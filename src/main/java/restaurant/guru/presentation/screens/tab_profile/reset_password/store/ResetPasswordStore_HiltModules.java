/*
 * Registers ResetPasswordStore in Hilt's lazy class-keyed maps. Unlike the profile and offers
 * stores, BindsModule maps the key to ResetPasswordStore.Factory, typed as Object, because that
 * factory still needs an email to build a store. KeyModule maps the same key to true.
 */
package restaurant.guru.presentation.screens.tab_profile.reset_password.store;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResetPasswordStore_HiltModules {
  private ResetPasswordStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ResetPasswordStore.class)
    public abstract Object bind(ResetPasswordStore.Factory vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ResetPasswordStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
