/*
 * Holds the SplashStore class name as a string that matches the LazyClassKey on BindsModule.bind.
 */
package restaurant.guru.presentation.screens.splash;

public final class SplashStore_HiltModules_BindsModule_Bind_LazyMapKey {
  static SplashStore keepFieldType;

  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.splash.SplashStore";
}
