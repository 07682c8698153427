/*
 * Declares two Dagger modules keyed by GalleryProfileStore.class through LazyClassKey. BindsModule
 * puts the store's Factory into a map of Object values, and KeyModule puts true into a Boolean map
 * under the same key, so a lookup by that class finds both entries.
 */
package restaurant.guru.presentation.screens.galleryProfile.store;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GalleryProfileStore_HiltModules {
  private GalleryProfileStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GalleryProfileStore.class)
    public abstract Object bind(GalleryProfileStore.Factory f);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GalleryProfileStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
