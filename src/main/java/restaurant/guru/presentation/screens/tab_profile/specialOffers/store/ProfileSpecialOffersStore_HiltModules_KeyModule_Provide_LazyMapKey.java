/*
 * Holds the ProfileSpecialOffersStore class name as the string key for the KeyModule entry, with a
 * typed field keeping that class referenced.
 */
package restaurant.guru.presentation.screens.tab_profile.specialOffers.store;

public final class ProfileSpecialOffersStore_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.tab_profile.specialOffers.store.ProfileSpecialOffersStore";

  static ProfileSpecialOffersStore keepFieldType;
}
