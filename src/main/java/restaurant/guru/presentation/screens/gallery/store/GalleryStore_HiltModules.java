/*
 * Adds two map entries under the GalleryStore class key: BindsModule maps it to the store's
 * factory, and KeyModule maps it to true.
 */
package restaurant.guru.presentation.screens.gallery.store;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GalleryStore_HiltModules {
  /**
   * Private, so the holder cannot be instantiated; only the nested modules are used.
   */
  private GalleryStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GalleryStore.class)
    public abstract Object bind(GalleryStore.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so the entry carries information only through its key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GalleryStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
