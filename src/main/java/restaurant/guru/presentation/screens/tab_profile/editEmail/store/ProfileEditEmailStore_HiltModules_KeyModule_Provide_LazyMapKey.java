/*
 * Holds the store's fully qualified class name for the lazy key on KeyModule.provide, plus a
 * static field typed as the store.
 */
package restaurant.guru.presentation.screens.tab_profile.editEmail.store;

public final class ProfileEditEmailStore_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfileEditEmailStore keepFieldType;

  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_profile.editEmail.store.ProfileEditEmailStore";
}
