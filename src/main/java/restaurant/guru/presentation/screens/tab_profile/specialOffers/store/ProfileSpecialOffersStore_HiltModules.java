/*
 * Registers ProfileSpecialOffersStore in Hilt's lazy class-keyed maps. BindsModule maps the key to
 * the injected store typed as a ViewModel. KeyModule maps the same class key to true, so both maps
 * share one key for this store.
 */
package restaurant.guru.presentation.screens.tab_profile.specialOffers.store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileSpecialOffersStore_HiltModules {
  private ProfileSpecialOffersStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileSpecialOffersStore.class)
    public abstract ViewModel binds(ProfileSpecialOffersStore vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileSpecialOffersStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
