/*
 * Holds the fully qualified ProfileDetailStore class name for BindsModule's lazy class key, so the
 * key can be matched as a string; the unassigned field keeps the type referenced.
 */
package restaurant.guru.presentation.screens.tab_profile.detail.store;

public final class ProfileDetailStore_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProfileDetailStore keepFieldType;

  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_profile.detail.store.ProfileDetailStore";
}
