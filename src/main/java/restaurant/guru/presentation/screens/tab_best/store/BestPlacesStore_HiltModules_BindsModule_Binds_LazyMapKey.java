/*
 * Holds the string key for the BindsModule map entry of BestPlacesStore.
 */
package restaurant.guru.presentation.screens.tab_best.store;

public final class BestPlacesStore_HiltModules_BindsModule_Binds_LazyMapKey {
  static BestPlacesStore keepFieldType;

  /**
   * Must equal BestPlacesStore's fully qualified name, so moving or renaming the class requires
   * changing it.
   */
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_best.store.BestPlacesStore";
}
