/*
 * Registers HomeSearchStore under a class key in two Dagger map multibindings. BindsModule adds
 * the HomeSearchStore.Factory, typed only as Object, and KeyModule adds the constant true under
 * the same key. The private constructors stop either holder from being instantiated.
 */
package restaurant.guru.presentation.screens.tab_home.search.store;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeSearchStore_HiltModules {
  private HomeSearchStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeSearchStore.class)
    public abstract Object bind(HomeSearchStore.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeSearchStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
