/*
 * Keeps DishesStore's fully qualified name as a string beside a null field of that type.
 */
package restaurant.guru.presentation.screens.tab_dishes.store;

public final class DishesStore_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_dishes.store.DishesStore";

  static DishesStore keepFieldType = null;
}
