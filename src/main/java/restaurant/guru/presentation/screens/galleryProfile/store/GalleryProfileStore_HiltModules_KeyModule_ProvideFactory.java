/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance
 * from InstanceHolder, which the JVM sets up on first access to that nested class, and get boxes
 * the value provide returns.
 */
package restaurant.guru.presentation.screens.galleryProfile.store;

import dagger.internal.Factory;

public final class GalleryProfileStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GalleryProfileStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module method, so a change to that method's return value changes this
   * factory's result.
   */
  public static boolean provide() {
    return GalleryProfileStore_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GalleryProfileStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new GalleryProfileStore_HiltModules_KeyModule_ProvideFactory();
  }
}
