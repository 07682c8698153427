package restaurant.guru.presentation.screens.tab_dishes.restaurants;

public final class DishRestaurantsStore_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * lazyClassKeyName must equal DishRestaurantsStore's fully qualified name, or lookups miss.
   */
  static DishRestaurantsStore keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_dishes.restaurants.DishRestaurantsStore";
}
