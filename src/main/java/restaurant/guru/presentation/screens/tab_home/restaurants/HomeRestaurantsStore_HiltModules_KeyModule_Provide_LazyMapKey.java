/*
 * Holds the class name string that serves as KeyModule's lazy map key for HomeRestaurantsStore.
 */
package restaurant.guru.presentation.screens.tab_home.restaurants;

public final class HomeRestaurantsStore_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeRestaurantsStore keepFieldType;

  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_home.restaurants.HomeRestaurantsStore";
}
