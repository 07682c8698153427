/*
 * Holds the class name string used as KeyModule's lazy key for HomeStore.
 */
package restaurant.guru.presentation.screens.tab_home;

public final class HomeStore_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeStore keepFieldType;

  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_home.HomeStore";
}
