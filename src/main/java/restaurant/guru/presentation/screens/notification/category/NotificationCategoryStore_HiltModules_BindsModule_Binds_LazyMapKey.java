/*
 * Holds the store's fully qualified name as the string for the binds map key, plus a static field
 * whose type ties this holder to NotificationCategoryStore.
 */
package restaurant.guru.presentation.screens.notification.category;

public final class NotificationCategoryStore_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.notification.category.NotificationCategoryStore";

  static NotificationCategoryStore keepFieldType;
}
