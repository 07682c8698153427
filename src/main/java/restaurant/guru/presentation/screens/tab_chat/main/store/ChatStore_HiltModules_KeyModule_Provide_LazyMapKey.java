package restaurant.guru.presentation.screens.tab_chat.main.store;

public final class ChatStore_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * lazyClassKeyName must equal ChatStore's fully qualified name, or lookups miss.
   */
  static ChatStore keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_chat.main.store.ChatStore";
}
