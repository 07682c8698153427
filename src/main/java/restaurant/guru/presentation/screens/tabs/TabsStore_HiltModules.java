/*
 * Declares two Dagger modules, both keyed by the TabsStore class. KeyModule puts a true flag into
 * a class-keyed map. BindsModule puts TabsStore.Factory into another class-keyed map, typed as
 * Object.
 */
package restaurant.guru.presentation.screens.tabs;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TabsStore_HiltModules {
  private TabsStore_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TabsStore.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TabsStore.class)
    public abstract Object bind(TabsStore.Factory factory);
  }
}
