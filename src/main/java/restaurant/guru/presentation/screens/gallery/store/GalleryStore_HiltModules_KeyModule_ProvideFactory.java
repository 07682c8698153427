/*
 * Exposes KeyModule.provide as a Factory<Boolean>, shared through one holder-created instance.
 */
package restaurant.guru.presentation.screens.gallery.store;

import dagger.internal.Factory;

public final class GalleryStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the constant true returned by provide.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The holder class builds its instance on first access, so no instance exists until create is
   * called.
   */
  public static GalleryStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GalleryStore_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GalleryStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new GalleryStore_HiltModules_KeyModule_ProvideFactory();
  }
}
