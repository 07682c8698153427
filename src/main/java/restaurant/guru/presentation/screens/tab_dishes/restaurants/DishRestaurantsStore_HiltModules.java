/*
 * Places DishRestaurantsStore entries under a lazy class key. BindsModule maps the key to the
 * store's Factory, typed as Object because the store needs a ParentSearchTab at call time, and
 * KeyModule maps it to true.
 */
package restaurant.guru.presentation.screens.tab_dishes.restaurants;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DishRestaurantsStore_HiltModules {
  private DishRestaurantsStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DishRestaurantsStore.class)
    public abstract Object bind(DishRestaurantsStore.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DishRestaurantsStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
