/*
 * Builds GalleryStore objects from six injected collaborators plus a GalleryIncomingType given on
 * each call. The six collaborators are three interactors, two mappers and a resource provider.
 * Each collaborator is kept as a provider and resolved again on every get, so each store receives
 * whatever the providers return at that call. The create overloads accept either provider type.
 * newInstance is the only place the store constructor is called, so a change to that constructor
 * needs matching edits here.
 */
package restaurant.guru.presentation.screens.gallery.store;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.ProfileInteractor;
import restaurant.guru.domain.RestaurantInteractor;
import restaurant.guru.domain.ReviewInteractor;
import restaurant.guru.presentation.mapper.places.RestaurantMediaToMediaWidgetMapper;
import restaurant.guru.presentation.mapper.profile.ProfileToProfileGalleryMapper;
import restaurant.guru.presentation.screens.gallery.GalleryIncomingType;
import restaurant.guru.utils.resources.ResourceProvider;

public final class GalleryStore_Factory {
  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<ReviewInteractor> reviewInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  /**
   * Goes into the constructor's fourth slot, named profileDetailMapper. The field's type is
   * ProfileToProfileGalleryMapper, so trace it by type.
   */
  private final Provider<ProfileToProfileGalleryMapper> profileDetailMapperProvider;

  /**
   * Unlike its siblings, the name has no Provider suffix, yet it still holds a provider; get must
   * call .get() on it to reach the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<RestaurantMediaToMediaWidgetMapper> restaurantMediaToMediaWidgetMapperProvider;

  /**
   * All six parameter types differ, so swapping two arguments here or in the create overloads
   * fails to compile instead of misrouting a dependency.
   */
  public GalleryStore_Factory(Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ProfileToProfileGalleryMapper> profileDetailMapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RestaurantMediaToMediaWidgetMapper> restaurantMediaToMediaWidgetMapperProvider) {
    this.restaurantInteractorProvider = restaurantInteractorProvider;
    this.reviewInteractorProvider = reviewInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.profileDetailMapperProvider = profileDetailMapperProvider;
    this.resourceProvider = resourceProvider;
    this.restaurantMediaToMediaWidgetMapperProvider = restaurantMediaToMediaWidgetMapperProvider;
  }

  /**
   * Resolves all six providers in field order and passes incomingType last. Two calls resolve
   * every provider twice.
   */
  public GalleryStore get(GalleryIncomingType incomingType) {
    return newInstance(restaurantInteractorProvider.get(), reviewInteractorProvider.get(), profileInteractorProvider.get(), profileDetailMapperProvider.get(), resourceProvider.get(), restaurantMediaToMediaWidgetMapperProvider.get(), incomingType);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so the constructor only ever
   * stores Dagger's provider type.
   */
  public static GalleryStore_Factory create(
      javax.inject.Provider<RestaurantInteractor> restaurantInteractorProvider,
      javax.inject.Provider<ReviewInteractor> reviewInteractorProvider,
      javax.inject.Provider<ProfileInteractor> profileInteractorProvider,
      javax.inject.Provider<ProfileToProfileGalleryMapper> profileDetailMapperProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<RestaurantMediaToMediaWidgetMapper> restaurantMediaToMediaWidgetMapperProvider) {
    return new GalleryStore_Factory(Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(reviewInteractorProvider), Providers.asDaggerProvider(profileInteractorProvider), Providers.asDaggerProvider(profileDetailMapperProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(restaurantMediaToMediaWidgetMapperProvider));
  }

  /**
   * Overload for providers that already have Dagger's type, so they are passed through without
   * wrapping.
   */
  public static GalleryStore_Factory create(
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ProfileToProfileGalleryMapper> profileDetailMapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RestaurantMediaToMediaWidgetMapper> restaurantMediaToMediaWidgetMapperProvider) {
    return new GalleryStore_Factory(restaurantInteractorProvider, reviewInteractorProvider, profileInteractorProvider, profileDetailMapperProvider, resourceProvider, restaurantMediaToMediaWidgetMapperProvider);
  }

  /**
   * Static, so a caller that already holds all six collaborators can build a store without a
   * factory instance.
   */
  public static GalleryStore newInstance(RestaurantInteractor restaurantInteractor,
      ReviewInteractor reviewInteractor, ProfileInteractor profileInteractor,
      ProfileToProfileGalleryMapper profileDetailMapper, ResourceProvider resourceProvider,
      RestaurantMediaToMediaWidgetMapper restaurantMediaToMediaWidgetMapper,
      GalleryIncomingType incomingType) {
    return new GalleryStore(restaurantInteractor, reviewInteractor, profileInteractor, profileDetailMapper, resourceProvider, restaurantMediaToMediaWidgetMapper, incomingType);
  }
}
