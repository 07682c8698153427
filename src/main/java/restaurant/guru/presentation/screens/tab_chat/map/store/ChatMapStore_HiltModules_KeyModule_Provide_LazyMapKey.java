package restaurant.guru.presentation.screens.tab_chat.map.store;

public final class ChatMapStore_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * lazyClassKeyName must equal ChatMapStore's fully qualified name, or lookups miss.
   */
  static ChatMapStore keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_chat.map.store.ChatMapStore";
}
