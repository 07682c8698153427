/*
 * Stores SingleRestaurantMapStore's fully qualified name as the string key for the KeyModule map
 * entry, beside a field typed SingleRestaurantMapStore.
 */
package restaurant.guru.presentation.screens.map.single_restaurant;

public final class SingleRestaurantMapStore_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.map.single_restaurant.SingleRestaurantMapStore";

  static SingleRestaurantMapStore keepFieldType;
}
