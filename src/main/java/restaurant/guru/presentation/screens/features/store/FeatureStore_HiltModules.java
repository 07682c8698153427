/*
 * Registers FeatureStore in two Dagger map multibindings under the same lazy class key.
 * BindsModule maps it to its FeatureStore.Factory, stored as Object, and KeyModule maps it to
 * true. Private constructors keep these classes from being instantiated.
 */
package restaurant.guru.presentation.screens.features.store;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FeatureStore_HiltModules {
  private FeatureStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FeatureStore.class)
    public abstract Object bind(FeatureStore.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FeatureStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
