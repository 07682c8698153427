/*
 * Holds the store's fully qualified name as the string for the KeyModule map key, plus a static
 * field whose type ties this holder to NotificationTypeStore.
 */
package restaurant.guru.presentation.screens.notification.type;

public final class NotificationTypeStore_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.notification.type.NotificationTypeStore";

  static NotificationTypeStore keepFieldType;
}
