/*
 * Holds two Dagger modules keyed by SingleRestaurantMapStore's class: BindsModule maps the
 * SingleRestaurantMapStore.Factory binding as an Object, and KeyModule maps the value true under
 * the same class key.
 */
package restaurant.guru.presentation.screens.map.single_restaurant;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SingleRestaurantMapStore_HiltModules {
  private SingleRestaurantMapStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SingleRestaurantMapStore.class)
    public abstract Object bind(SingleRestaurantMapStore.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SingleRestaurantMapStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
