/*
 * Holds PlacesStore's full class name as the string form of the lazy map key for the ViewModel
 * binding.
 */
package restaurant.guru.presentation.screens.tab_search.restaurants;

public final class PlacesStore_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_search.restaurants.PlacesStore";

  /**
   * keepFieldType is never assigned here; it keeps the PlacesStore type referenced.
   */
  static PlacesStore keepFieldType;
}
