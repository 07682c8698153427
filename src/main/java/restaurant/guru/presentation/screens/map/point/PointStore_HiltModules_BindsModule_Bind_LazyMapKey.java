/*
 * Stores PointStore's fully qualified name as the string key for the BindsModule map entry, next
 * to a field typed PointStore.
 */
package restaurant.guru.presentation.screens.map.point;

public final class PointStore_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.map.point.PointStore";

  static PointStore keepFieldType;
}
