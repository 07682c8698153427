/*
 * Registers SearchStore under a lazy class key in two Dagger maps. BindsModule puts it in a map of
 * ViewModel values, and KeyModule puts true under the same key in a map of booleans.
 */
package restaurant.guru.presentation.screens.tab_search.store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchStore_HiltModules {
  private SearchStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the injected SearchStore as a ViewModel without writing a factory method.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SearchStore.class)
    public abstract ViewModel binds(SearchStore vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchStore.class)
    public static boolean provide() {
      // The value is always true; only the presence of the key carries meaning.
      return true;
    }
  }
}
