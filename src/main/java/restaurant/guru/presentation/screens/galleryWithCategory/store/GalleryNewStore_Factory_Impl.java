/*
 * Adapts GalleryNewStore_Factory to the GalleryNewStore.Factory interface, so code written against
 * that interface can create stores while the delegate supplies the dependencies. Both static
 * methods wrap one new adapter in InstanceFactory, so their provider always returns that same
 * adapter.
 */
package restaurant.guru.presentation.screens.galleryWithCategory.store;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.gallery.GalleryIncomingType;

public final class GalleryNewStore_Factory_Impl implements GalleryNewStore.Factory {
  private final GalleryNewStore_Factory delegateFactory;

  GalleryNewStore_Factory_Impl(GalleryNewStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GalleryNewStore create(GalleryIncomingType.FromPlaceGallery galleryIncomingType) {
    return delegateFactory.get(galleryIncomingType);
  }

  public static Provider<GalleryNewStore.Factory> create(GalleryNewStore_Factory delegateFactory) {
    return InstanceFactory.create(new GalleryNewStore_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create, typed as dagger.internal.Provider for callers that use that interface.
   */
  public static dagger.internal.Provider<GalleryNewStore.Factory> createFactoryProvider(
      GalleryNewStore_Factory delegateFactory) {
    return InstanceFactory.create(new GalleryNewStore_Factory_Impl(delegateFactory));
  }
}
