/*
 * Holds the class-name string used as the lazy map key for the key-module entry.
 */
package restaurant.guru.presentation.activity;

public final class MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainActivityViewModel keepFieldType;

  /**
   * Must equal MainActivityViewModel's fully qualified name; it changes if the class moves or is
   * renamed.
   */
  public static String lazyClassKeyName = "restaurant.guru.presentation.activity.MainActivityViewModel";
}
