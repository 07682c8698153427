/*
 * Holds the fully qualified TabsStore class name that serves as the lazy map key for the
 * BindsModule entry.
 */
package restaurant.guru.presentation.screens.tabs;

public final class TabsStore_HiltModules_BindsModule_Bind_LazyMapKey {
  static TabsStore keepFieldType;

  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tabs.TabsStore";
}
