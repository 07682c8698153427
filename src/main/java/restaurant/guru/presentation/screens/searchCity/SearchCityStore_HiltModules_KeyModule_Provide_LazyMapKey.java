/*
 * Holds the SearchCityStore class name as a string that matches the LazyClassKey on
 * KeyModule.provide.
 */
package restaurant.guru.presentation.screens.searchCity;

public final class SearchCityStore_HiltModules_KeyModule_Provide_LazyMapKey {
  static SearchCityStore keepFieldType;

  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.searchCity.SearchCityStore";
}
