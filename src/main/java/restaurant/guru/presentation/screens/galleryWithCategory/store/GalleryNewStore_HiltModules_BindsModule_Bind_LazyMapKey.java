/*
 * Holds the store's fully qualified class name as the string form of the LazyClassKey used by
 * BindsModule.bind.
 */
package restaurant.guru.presentation.screens.galleryWithCategory.store;

public final class GalleryNewStore_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.galleryWithCategory.store.GalleryNewStore";

  static GalleryNewStore keepFieldType;
}
