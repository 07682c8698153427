/*
 * Holds SearchStore's full class name as the string form of the lazy map key for the ViewModel
 * binding.
 */
package restaurant.guru.presentation.screens.tab_search.store;

public final class SearchStore_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_search.store.SearchStore";

  /**
   * keepFieldType is never assigned; it keeps the SearchStore type referenced.
   */
  static SearchStore keepFieldType;
}
