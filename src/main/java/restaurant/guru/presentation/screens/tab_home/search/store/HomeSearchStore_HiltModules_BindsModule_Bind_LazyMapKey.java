/*
 * Holds the fully qualified HomeSearchStore class name for BindsModule's lazy class key, so the
 * key can be matched as a string; the unassigned field keeps the type referenced.
 */
package restaurant.guru.presentation.screens.tab_home.search.store;

public final class HomeSearchStore_HiltModules_BindsModule_Bind_LazyMapKey {
  static HomeSearchStore keepFieldType;

  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_home.search.store.HomeSearchStore";
}
