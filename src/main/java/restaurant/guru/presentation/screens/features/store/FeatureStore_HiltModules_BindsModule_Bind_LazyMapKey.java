package restaurant.guru.presentation.screens.features.store;

// Holds the class name used as the lazy map key.
public final class FeatureStore_HiltModules_BindsModule_Bind_LazyMapKey {
  /**
   * Must equal FeatureStore's fully qualified name, or the lazy key lookup misses.
   */
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.features.store.FeatureStore";

  static FeatureStore keepFieldType;
}
