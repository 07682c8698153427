/*
 * Registers ProfileDetailStore under its class key in two Dagger map multibindings. BindsModule
 * binds the store itself as a ViewModel, which requires ProfileDetailStore to be a ViewModel
 * subtype, and KeyModule adds the constant true under the same key. The private constructors block
 * instantiation.
 */
package restaurant.guru.presentation.screens.tab_profile.detail.store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileDetailStore_HiltModules {
  private ProfileDetailStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileDetailStore.class)
    public abstract ViewModel binds(ProfileDetailStore vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileDetailStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
