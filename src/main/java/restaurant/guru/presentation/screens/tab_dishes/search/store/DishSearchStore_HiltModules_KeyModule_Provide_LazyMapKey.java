/*
 * Mirrors the BindsModule key holder: DishSearchStore's full name and a null field of that type.
 */
package restaurant.guru.presentation.screens.tab_dishes.search.store;

public final class DishSearchStore_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_dishes.search.store.DishSearchStore";

  static DishSearchStore keepFieldType = null;
}
