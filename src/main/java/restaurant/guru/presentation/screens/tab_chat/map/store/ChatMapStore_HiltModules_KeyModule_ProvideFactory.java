/*
 * Exposes KeyModule.provide through the Factory of Boolean interface, whose get and static provide
 * both return true.
 */
package restaurant.guru.presentation.screens.tab_chat.map.store;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatMapStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatMapStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatMapStore_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder once, thread-safely, on the first create call, so all callers
  // share a single factory.
  private static final class InstanceHolder {
    static final ChatMapStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatMapStore_HiltModules_KeyModule_ProvideFactory();
  }
}
