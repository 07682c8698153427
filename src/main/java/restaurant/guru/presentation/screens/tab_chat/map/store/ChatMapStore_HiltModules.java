/*
 * Registers ChatMapStore under a lazy class key in two maps. BindsModule stores its Factory as a
 * plain Object, since the store takes a Location at call time, and KeyModule stores true.
 */
package restaurant.guru.presentation.screens.tab_chat.map.store;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatMapStore_HiltModules {
  private ChatMapStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChatMapStore.class)
    public abstract Object bind(ChatMapStore.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChatMapStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
