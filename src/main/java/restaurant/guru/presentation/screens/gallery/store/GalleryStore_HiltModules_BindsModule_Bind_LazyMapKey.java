/*
 * Holds the class name used as the string map key for the BindsModule entry.
 */
package restaurant.guru.presentation.screens.gallery.store;

public final class GalleryStore_HiltModules_BindsModule_Bind_LazyMapKey {
  static GalleryStore keepFieldType;

  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.gallery.store.GalleryStore";
}
