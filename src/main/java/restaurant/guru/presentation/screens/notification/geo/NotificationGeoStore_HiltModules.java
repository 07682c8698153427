/*
 * Declares Dagger modules keyed lazily by NotificationGeoStore.class. BindsModule puts the store's
 * Factory into a map of Object values, and KeyModule puts true into a Boolean map under the same
 * key.
 */
package restaurant.guru.presentation.screens.notification.geo;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationGeoStore_HiltModules {
  private NotificationGeoStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map holds the Factory rather than a store, because each store needs a
     * NotificationConfigUi that only the caller supplies.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NotificationGeoStore.class)
    public abstract Object bind(NotificationGeoStore.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationGeoStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
