/*
 * Exposes KeyModule.provide as a Factory of Boolean; get and the static provide both forward to
 * it, so the result is true.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatStore_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder once, thread-safely, on the first create call, so all callers
  // share one instance.
  private static final class InstanceHolder {
    static final ChatStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatStore_HiltModules_KeyModule_ProvideFactory();
  }
}
