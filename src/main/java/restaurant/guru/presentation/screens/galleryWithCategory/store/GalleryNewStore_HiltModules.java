/*
 * Declares two Dagger modules keyed by GalleryNewStore.class through LazyClassKey. BindsModule
 * puts the store's Factory into a map of Object values, and KeyModule puts true into a Boolean map
 * under the same key, so a lookup by that class finds both entries.
 */
package restaurant.guru.presentation.screens.galleryWithCategory.store;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GalleryNewStore_HiltModules {
  private GalleryNewStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GalleryNewStore.class)
    public abstract Object bind(GalleryNewStore.Factory f);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GalleryNewStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
