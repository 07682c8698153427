/*
 * Builds RestaurantsToPlaceWidgets objects for Dagger from two dependencies, a ResourceProvider
 * and a RestaurantMediaToMediaWidgetMapper. Both are held as providers and resolved only inside
 * get(), then passed to newInstance(), which constructs the mapper. The create overloads accept
 * javax.inject or Dagger providers and produce the same factory.
 */
package restaurant.guru.presentation.mapper.places;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.utils.resources.ResourceProvider;

public final class RestaurantsToPlaceWidgets_Factory implements Factory<RestaurantsToPlaceWidgets> {
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Held as a provider rather than a mapper, so resolving it is deferred until get() runs.
   */
  private final Provider<RestaurantMediaToMediaWidgetMapper> restaurantMediaToMediaWidgetMapperProvider;

  public RestaurantsToPlaceWidgets_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<RestaurantMediaToMediaWidgetMapper> restaurantMediaToMediaWidgetMapperProvider) {
    this.resourceProvider = resourceProvider;
    // Neither provider is queried during construction, so the factory can exist before its
    // dependencies can be resolved.
    this.restaurantMediaToMediaWidgetMapperProvider = restaurantMediaToMediaWidgetMapperProvider;
  }

  @Override
  public RestaurantsToPlaceWidgets get() {
    // The providers are resolved in argument order, resource first, then media mapper. Whether the
    // two objects are shared across calls depends entirely on the providers supplied.
    return newInstance(resourceProvider.get(), restaurantMediaToMediaWidgetMapperProvider.get());
  }

  public static RestaurantsToPlaceWidgets_Factory create(
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<RestaurantMediaToMediaWidgetMapper> restaurantMediaToMediaWidgetMapperProvider) {
    // Each javax.inject provider is adapted separately; the argument order here must match the
    // constructor's parameter order.
    return new RestaurantsToPlaceWidgets_Factory(Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(restaurantMediaToMediaWidgetMapperProvider));
  }

  public static RestaurantsToPlaceWidgets_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<RestaurantMediaToMediaWidgetMapper> restaurantMediaToMediaWidgetMapperProvider) {
    return new RestaurantsToPlaceWidgets_Factory(resourceProvider, restaurantMediaToMediaWidgetMapperProvider);
  }

  public static RestaurantsToPlaceWidgets newInstance(ResourceProvider resourceProvider,
      RestaurantMediaToMediaWidgetMapper restaurantMediaToMediaWidgetMapper) {
    // Direct construction with already resolved dependencies, with no provider lookup.
    return new RestaurantsToPlaceWidgets(resourceProvider, restaurantMediaToMediaWidgetMapper);
  }
}
