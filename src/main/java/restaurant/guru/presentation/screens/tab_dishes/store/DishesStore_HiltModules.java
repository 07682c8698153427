/*
 * Contributes two entries keyed lazily by the DishesStore class to separate multibound maps:
 * KeyModule maps the key to true, and BindsModule maps it to the DishesStore.Factory binding typed
 * as Object.
 */
package restaurant.guru.presentation.screens.tab_dishes.store;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DishesStore_HiltModules {
  private DishesStore_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DishesStore.class)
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
    @LazyClassKey(DishesStore.class)
    public abstract Object bind(DishesStore.Factory factory);
  }
}
