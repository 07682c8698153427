/*
 * Holds the store's fully qualified class name for the lazy key on KeyModule.provide, plus a
 * static field typed as the store.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store;

public final class ProfileEditNewStore_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfileEditNewStore keepFieldType;

  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_profile.editNew.store.ProfileEditNewStore";
}
