/*
 * Registers PlacesStore under a lazy class key in two Dagger maps. BindsModule puts it in a map of
 * ViewModel values, and KeyModule puts true under the same key in a map of booleans.
 */
package restaurant.guru.presentation.screens.tab_search.restaurants;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlacesStore_HiltModules {
  private PlacesStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the injected PlacesStore as a ViewModel without writing a factory method.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PlacesStore.class)
    public abstract ViewModel binds(PlacesStore vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlacesStore.class)
    public static boolean provide() {
      // Only the presence of this entry matters; the value is always true.
      return true;
    }
  }
}
