/*
 * Declares two Dagger modules keyed lazily by NotificationCategoryStore.class. BindsModule adds
 * the store to a map of ViewModel values, and KeyModule adds true to a Boolean map under the same
 * key.
 */
package restaurant.guru.presentation.screens.notification.category;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationCategoryStore_HiltModules {
  private NotificationCategoryStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the store itself as a ViewModel, because its constructor takes only injected
     * dependencies, unlike the geo and type stores.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NotificationCategoryStore.class)
    public abstract ViewModel binds(NotificationCategoryStore vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationCategoryStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
