/*
 * Adds FilterStore's entries to two Dagger map multibindings under one lazy class key. BindsModule
 * binds its FilterStore.Factory as an Object value, and KeyModule contributes true. The private
 * constructors stop instantiation of these classes.
 */
package restaurant.guru.presentation.screens.filters.all;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FilterStore_HiltModules {
  private FilterStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FilterStore.class)
    public abstract Object bind(FilterStore.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FilterStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
