/*
 * Holds two Dagger modules keyed by LoginStore's class: BindsModule puts the LoginStore binding
 * into a map of ViewModel, and KeyModule puts true under the same key.
 */
package restaurant.guru.presentation.screens.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginStore_HiltModules {
  private LoginStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginStore.class)
    public abstract ViewModel binds(LoginStore vmLoginStore);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
