/*
 * Holds the ResetPasswordStore class name as the string key for the BindsModule factory entry; the
 * typed field keeps the store type referenced.
 */
package restaurant.guru.presentation.screens.tab_profile.reset_password.store;

public final class ResetPasswordStore_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_profile.reset_password.store.ResetPasswordStore";

  static ResetPasswordStore keepFieldType;
}
