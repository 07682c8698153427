/*
 * Holds the class name used as the string map key for the BindsModule entry.
 */
package restaurant.guru.presentation.screens.filters.filter_detail;

public final class FilterDetailsStore_HiltModules_BindsModule_Bind_LazyMapKey {
  static FilterDetailsStore keepFieldType;

  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.filters.filter_detail.FilterDetailsStore";
}
