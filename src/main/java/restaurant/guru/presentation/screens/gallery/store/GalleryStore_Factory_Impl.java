/*
 * Implements GalleryStore.Factory by forwarding the incoming type to GalleryStore_Factory.get,
 * which supplies the six collaborators.
 */
package restaurant.guru.presentation.screens.gallery.store;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.gallery.GalleryIncomingType;

public final class GalleryStore_Factory_Impl implements GalleryStore.Factory {
  private final GalleryStore_Factory delegateFactory;

  GalleryStore_Factory_Impl(GalleryStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call constructs a separate store.
   */
  @Override
  public GalleryStore create(GalleryIncomingType incomingType) {
    return delegateFactory.get(incomingType);
  }

  /**
   * Wraps one adapter in InstanceFactory, so the returned provider always yields that adapter.
   */
  public static Provider<GalleryStore.Factory> create(GalleryStore_Factory delegateFactory) {
    return InstanceFactory.create(new GalleryStore_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create; only the declared provider type differs.
   */
  public static dagger.internal.Provider<GalleryStore.Factory> createFactoryProvider(
      GalleryStore_Factory delegateFactory) {
    return InstanceFactory.create(new GalleryStore_Factory_Impl(delegateFactory));
  }
}
