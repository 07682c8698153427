/*
 * Registers ProfileStore in Hilt's lazy class-keyed maps. BindsModule maps the key to the injected
 * ProfileStore typed as a ViewModel. KeyModule maps the same key to the value true.
 */
package restaurant.guru.presentation.screens.tab_profile.main.store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileStore_HiltModules {
  private ProfileStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileStore.class)
    public abstract ViewModel binds(ProfileStore vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
