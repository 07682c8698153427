/*
 * Adds two map entries under the FilterDetailsStore class key: BindsModule maps it to the store's
 * factory, and KeyModule maps it to true.
 */
package restaurant.guru.presentation.screens.filters.filter_detail;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FilterDetailsStore_HiltModules {
  /**
   * Private, so the holder cannot be instantiated; only the nested modules are used.
   */
  private FilterDetailsStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FilterDetailsStore.class)
    public abstract Object bind(FilterDetailsStore.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so this entry carries information only through its key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FilterDetailsStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
