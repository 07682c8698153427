/*
 * Holds the ProfileStore class name as a string key for the BindsModule map entry, and a typed
 * field that keeps the store type referenced.
 */
package restaurant.guru.presentation.screens.tab_profile.main.store;

public final class ProfileStore_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_profile.main.store.ProfileStore";

  static ProfileStore keepFieldType;
}
