/*
 * Declares two Dagger modules that each add an entry keyed by HomeStore to a lazy class-key map.
 * KeyModule maps the key to true, and BindsModule binds HomeStore.Factory into the map as an
 * Object.
 */
package restaurant.guru.presentation.screens.tab_home;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeStore_HiltModules {
  private HomeStore_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeStore.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeStore.class)
    public abstract Object bind(HomeStore.Factory factory);
  }
}
