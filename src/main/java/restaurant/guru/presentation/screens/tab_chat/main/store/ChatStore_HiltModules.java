/*
 * Two Dagger modules register ChatStore under a lazy class key. BindsModule maps that key to
 * ChatStore in a map of ViewModel bindings, and KeyModule maps the same key to true.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatStore_HiltModules {
  private ChatStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChatStore.class)
    public abstract ViewModel binds(ChatStore vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChatStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
