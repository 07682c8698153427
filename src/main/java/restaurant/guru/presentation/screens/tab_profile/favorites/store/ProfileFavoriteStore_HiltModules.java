/*
 * Puts ProfileFavoriteStore into two Dagger maps under the same lazy class key. BindsModule maps
 * the key to the store typed as a ViewModel, and KeyModule maps the key to the constant true.
 */
package restaurant.guru.presentation.screens.tab_profile.favorites.store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileFavoriteStore_HiltModules {
  private ProfileFavoriteStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A binding rather than a provider method, so the entry is built by whatever binding creates
     * ProfileFavoriteStore.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProfileFavoriteStore.class)
    public abstract ViewModel binds(ProfileFavoriteStore vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileFavoriteStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
