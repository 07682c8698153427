/*
 * Holds the string key for the KeyModule map entry of BestSearchStore.
 */
package restaurant.guru.presentation.screens.tab_best.search.store;

public final class BestSearchStore_HiltModules_KeyModule_Provide_LazyMapKey {
  static BestSearchStore keepFieldType;

  /**
   * Must match BestSearchStore's fully qualified name, like the BindsModule key.
   */
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_best.search.store.BestSearchStore";
}
