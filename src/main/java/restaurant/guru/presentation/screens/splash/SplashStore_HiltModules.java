/*
 * Declares two Dagger modules that use SplashStore.class as a LazyClassKey. BindsModule puts the
 * SplashStore.Factory into a map of Object values, and KeyModule puts the constant true into a
 * Boolean map under the same key.
 */
package restaurant.guru.presentation.screens.splash;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SplashStore_HiltModules {
  private SplashStore_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SplashStore.class)
    public abstract Object bind(SplashStore.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SplashStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
