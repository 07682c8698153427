/*
 * Declares two map contributions keyed lazily by the DishSearchStore class. KeyModule puts the
 * value true under that key, and BindsModule puts the DishSearchStore.Factory binding under the
 * same key, typed as a plain Object.
 */
package restaurant.guru.presentation.screens.tab_dishes.search.store;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DishSearchStore_HiltModules {
  private DishSearchStore_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DishSearchStore.class)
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
    @LazyClassKey(DishSearchStore.class)
    public abstract Object bind(DishSearchStore.Factory factory);
  }
}
