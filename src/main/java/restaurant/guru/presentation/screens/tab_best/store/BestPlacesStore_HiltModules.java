/*
 * Declares two Dagger modules that register BestPlacesStore in class-keyed maps. One maps the
 * class to true, and the other binds the store itself under the ViewModel type.
 */
package restaurant.guru.presentation.screens.tab_best.store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BestPlacesStore_HiltModules {
  private BestPlacesStore_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only records that this class key exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BestPlacesStore.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The store is bound directly as a ViewModel, unlike the search store, whose map value is its
     * assisted factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BestPlacesStore.class)
    public abstract ViewModel binds(BestPlacesStore vm);
  }
}
