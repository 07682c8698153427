/*
 * Holds the store's fully qualified class name as the string form of the LazyClassKey used by
 * KeyModule.provide.
 */
package restaurant.guru.presentation.screens.galleryProfile.store;

public final class GalleryProfileStore_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.galleryProfile.store.GalleryProfileStore";

  static GalleryProfileStore keepFieldType;
}
