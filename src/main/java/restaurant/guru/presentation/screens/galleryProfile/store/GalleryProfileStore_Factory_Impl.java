/*
 * Adapts GalleryProfileStore_Factory to the GalleryProfileStore.Factory interface, so code that
 * depends on that interface can create stores while the delegate supplies the injected
 * dependencies. Both static methods wrap a single new adapter in InstanceFactory, so the returned
 * provider gives back that same adapter on every get.
 */
package restaurant.guru.presentation.screens.galleryProfile.store;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.gallery.GalleryIncomingType;

public final class GalleryProfileStore_Factory_Impl implements GalleryProfileStore.Factory {
  private final GalleryProfileStore_Factory delegateFactory;

  GalleryProfileStore_Factory_Impl(GalleryProfileStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GalleryProfileStore create(GalleryIncomingType.FromProfile galleryIncoming) {
    return delegateFactory.get(galleryIncoming);
  }

  public static Provider<GalleryProfileStore.Factory> create(
      GalleryProfileStore_Factory delegateFactory) {
    return InstanceFactory.create(new GalleryProfileStore_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed as dagger.internal.Provider for callers that use that interface.
   */
  public static dagger.internal.Provider<GalleryProfileStore.Factory> createFactoryProvider(
      GalleryProfileStore_Factory delegateFactory) {
    return InstanceFactory.create(new GalleryProfileStore_Factory_Impl(delegateFactory));
  }
}
