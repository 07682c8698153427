/*
 * Holds the store's fully qualified class name for the lazy key on BindsModule.binds, plus a
 * static field typed as the store.
 */
package restaurant.guru.presentation.screens.tab_profile.favorites.store;

public final class ProfileFavoriteStore_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProfileFavoriteStore keepFieldType;

  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_profile.favorites.store.ProfileFavoriteStore";
}
