/*
 * Holds PlacesStore's full class name as the string form of the lazy map key for the boolean key
 * binding.
 */
package restaurant.guru.presentation.screens.tab_search.restaurants;

public final class PlacesStore_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_search.restaurants.PlacesStore";

  /**
   * This static field is never assigned; it only keeps the PlacesStore type referenced.
   */
  static PlacesStore keepFieldType;
}
