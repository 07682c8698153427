/*
 * Holds the ResetPasswordStore class name as the string key for the KeyModule entry, with a typed
 * field referencing that class.
 */
package restaurant.guru.presentation.screens.tab_profile.reset_password.store;

public final class ResetPasswordStore_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_profile.reset_password.store.ResetPasswordStore";

  static ResetPasswordStore keepFieldType;
}
