/*
 * Stores LoginStore's fully qualified name as the string key for the BindsModule map entry, next
 * to a field typed LoginStore.
 */
package restaurant.guru.presentation.screens.login;

public final class LoginStore_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.login.LoginStore";

  static LoginStore keepFieldType;
}
