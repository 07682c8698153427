/*
 * Declares two Dagger modules that register BestSearchStore in class-keyed maps. One maps the
 * class to true, the other maps it to the injected BestSearchStore.Factory.
 */
package restaurant.guru.presentation.screens.tab_best.search.store;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BestSearchStore_HiltModules {
  private BestSearchStore_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean value only marks the class key as present in the map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BestSearchStore.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The value stored is the assisted factory, typed as Object, rather than a store instance,
     * because a store needs a SuggestPlace to be built.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BestSearchStore.class)
    public abstract Object bind(BestSearchStore.Factory factory);
  }
}
