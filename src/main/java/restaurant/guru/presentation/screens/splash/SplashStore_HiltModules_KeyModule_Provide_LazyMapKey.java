/*
 * Holds the SplashStore class name as a string that matches the LazyClassKey on KeyModule.provide.
 */
package restaurant.guru.presentation.screens.splash;

public final class SplashStore_HiltModules_KeyModule_Provide_LazyMapKey {
  static SplashStore keepFieldType;

  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.splash.SplashStore";
}
