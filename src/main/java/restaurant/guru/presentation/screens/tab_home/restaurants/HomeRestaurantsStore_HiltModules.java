/*
 * Declares two Dagger modules that each add an entry keyed by HomeRestaurantsStore to a lazy
 * class-key map. KeyModule maps the key to true, while BindsModule binds
 * HomeRestaurantsStore.Factory into the map as an Object.
 */
package restaurant.guru.presentation.screens.tab_home.restaurants;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeRestaurantsStore_HiltModules {
  private HomeRestaurantsStore_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeRestaurantsStore.class)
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
    @LazyClassKey(HomeRestaurantsStore.class)
    public abstract Object bind(HomeRestaurantsStore.Factory factory);
  }
}
