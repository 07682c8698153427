/*
 * Holds two Dagger modules keyed by PointStore's class: BindsModule maps the PointStore.Factory
 * binding, typed as Object rather than a ViewModel, and KeyModule maps the value true under that
 * key.
 */
package restaurant.guru.presentation.screens.map.point;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PointStore_HiltModules {
  private PointStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PointStore.class)
    public abstract Object bind(PointStore.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PointStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
