/*
 * Holds SearchStore's full class name as the string form of the lazy map key for the boolean key
 * binding.
 */
package restaurant.guru.presentation.screens.tab_search.store;

public final class SearchStore_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_search.store.SearchStore";

  /**
   * This field is never assigned; it only keeps the SearchStore type referenced.
   */
  static SearchStore keepFieldType;
}
