/*
 * Registers SearchCityStore under its class key in two Dagger maps. BindsModule binds the store
 * itself as a ViewModel value rather than a factory, and KeyModule puts true under the same key,
 * so both maps share one entry key.
 */
package restaurant.guru.presentation.screens.searchCity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchCityStore_HiltModules {
  private SearchCityStore_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchCityStore.class)
    public abstract ViewModel binds(SearchCityStore viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchCityStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
