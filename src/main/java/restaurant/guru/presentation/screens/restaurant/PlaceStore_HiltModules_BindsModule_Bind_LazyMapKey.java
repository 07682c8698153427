/*
 * Holds PlaceStore's fully qualified class name as text for the lazy class key of BindsModule's
 * map entry.
 */
package restaurant.guru.presentation.screens.restaurant;

public final class PlaceStore_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.restaurant.PlaceStore";

  /**
   * Unused field to require PlaceStore.
   */
  static PlaceStore keepFieldType;
}
