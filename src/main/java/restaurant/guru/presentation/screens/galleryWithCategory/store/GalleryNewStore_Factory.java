/*
 * Builds GalleryNewStore instances by assisted injection: three dependencies come from Dagger
 * providers kept in fields, and the FromPlaceGallery argument is passed in on each call. A caller
 * gets a factory from a create overload and then calls get. get reads each provider at that moment
 * and passes the values, with the argument last, to newInstance, which runs the store constructor.
 */
package restaurant.guru.presentation.screens.galleryWithCategory.store;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.RestaurantInteractor;
import restaurant.guru.domain.ReviewInteractor;
import restaurant.guru.presentation.mapper.places.RestaurantMediaToMediaByCategoryMapper;
import restaurant.guru.presentation.screens.gallery.GalleryIncomingType;

public final class GalleryNewStore_Factory {
  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<ReviewInteractor> reviewInteractorProvider;

  private final Provider<RestaurantMediaToMediaByCategoryMapper> restaurantMediaToMediaByCategoryMapperProvider;

  /**
   * Stores the providers without null checks; a null provider fails only when get uses it.
   */
  public GalleryNewStore_Factory(Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<RestaurantMediaToMediaByCategoryMapper> restaurantMediaToMediaByCategoryMapperProvider) {
    this.restaurantInteractorProvider = restaurantInteractorProvider;
    this.reviewInteractorProvider = reviewInteractorProvider;
    this.restaurantMediaToMediaByCategoryMapperProvider = restaurantMediaToMediaByCategoryMapperProvider;
  }

  /**
   * Providers are read in constructor-argument order on every call, so each call builds a separate
   * store around that call's argument.
   */
  public GalleryNewStore get(GalleryIncomingType.FromPlaceGallery galleryIncomingType) {
    return newInstance(restaurantInteractorProvider.get(), reviewInteractorProvider.get(), restaurantMediaToMediaByCategoryMapperProvider.get(), galleryIncomingType);
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider so the fields keep one provider
   * type.
   */
  public static GalleryNewStore_Factory create(
      javax.inject.Provider<RestaurantInteractor> restaurantInteractorProvider,
      javax.inject.Provider<ReviewInteractor> reviewInteractorProvider,
      javax.inject.Provider<RestaurantMediaToMediaByCategoryMapper> restaurantMediaToMediaByCategoryMapperProvider) {
    return new GalleryNewStore_Factory(Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(reviewInteractorProvider), Providers.asDaggerProvider(restaurantMediaToMediaByCategoryMapperProvider));
  }

  /**
   * Takes dagger.internal providers as they are, with no wrapping.
   */
  public static GalleryNewStore_Factory create(
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<RestaurantMediaToMediaByCategoryMapper> restaurantMediaToMediaByCategoryMapperProvider) {
    return new GalleryNewStore_Factory(restaurantInteractorProvider, reviewInteractorProvider, restaurantMediaToMediaByCategoryMapperProvider);
  }

  /**
   * Builds a store from values already in hand; the parameter order must match the GalleryNewStore
   * constructor.
   */
  public static GalleryNewStore newInstance(RestaurantInteractor restaurantInteractor,
      ReviewInteractor reviewInteractor,
      RestaurantMediaToMediaByCategoryMapper restaurantMediaToMediaByCategoryMapper,
      GalleryIncomingType.FromPlaceGallery galleryIncomingType) {
    return new GalleryNewStore(restaurantInteractor, reviewInteractor, restaurantMediaToMediaByCategoryMapper, galleryIncomingType);
  }
}
