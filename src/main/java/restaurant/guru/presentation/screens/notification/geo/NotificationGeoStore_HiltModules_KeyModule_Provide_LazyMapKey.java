/*
 * Holds the store's fully qualified name as the string for the KeyModule map key, plus a static
 * field whose type ties this holder to NotificationGeoStore.
 */
package restaurant.guru.presentation.screens.notification.geo;

public final class NotificationGeoStore_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.notification.geo.NotificationGeoStore";

  static NotificationGeoStore keepFieldType;
}
