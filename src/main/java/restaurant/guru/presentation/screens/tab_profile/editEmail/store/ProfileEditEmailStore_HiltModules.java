/*
 * Puts ProfileEditEmailStore into two Dagger maps under the same lazy class key. BindsModule maps
 * the key to the store typed as a ViewModel, and KeyModule maps the key to the constant true.
 */
package restaurant.guru.presentation.screens.tab_profile.editEmail.store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileEditEmailStore_HiltModules {
  private ProfileEditEmailStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A binding rather than a provider method, so the map entry is built by whatever binding
     * creates ProfileEditEmailStore.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProfileEditEmailStore.class)
    public abstract ViewModel binds(ProfileEditEmailStore vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileEditEmailStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
