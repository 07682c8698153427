/*
 * Declares two Dagger modules keyed by the PlaceStore class: BindsModule adds PlaceStore.Factory
 * to a map of Object values, and KeyModule adds true to a map of booleans under the same key.
 */
package restaurant.guru.presentation.screens.restaurant;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlaceStore_HiltModules {
  private PlaceStore_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlaceStore.class)
    public abstract Object bind(PlaceStore.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlaceStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
