package restaurant.guru.presentation.screens.filters.all;

// Holds the class name used as the lazy map key.
public final class FilterStore_HiltModules_BindsModule_Bind_LazyMapKey {
  /**
   * Must equal FilterStore's fully qualified name, or the lazy key lookup misses.
   */
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.filters.all.FilterStore";

  static FilterStore keepFieldType;
}
