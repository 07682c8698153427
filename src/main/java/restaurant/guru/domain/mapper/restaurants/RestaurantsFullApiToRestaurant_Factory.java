/*
 * Supplies RestaurantsFullApiToRestaurant mappers built from a ResourceProvider, a
 * LocationRepository and a Gson instance. Create stores the three providers once. Each get
 * resolves them in that order and hands the results to newInstance, which calls the mapper's
 * constructor, so every get gives a new mapper.
 */
package restaurant.guru.domain.mapper.restaurants;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.location.data.LocationRepository;
import restaurant.guru.utils.resources.ResourceProvider;

public final class RestaurantsFullApiToRestaurant_Factory implements Factory<RestaurantsFullApiToRestaurant> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public RestaurantsFullApiToRestaurant_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<LocationRepository> locationRepositoryProvider, Provider<Gson> gsonProvider) {
    this.resourceProvider = resourceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RestaurantsFullApiToRestaurant get() {
    // If a provider throws, the providers after it are not called and no mapper is created.
    return newInstance(resourceProvider.get(), locationRepositoryProvider.get(), gsonProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider; the other overload takes
   * dagger.internal providers unchanged.
   */
  public static RestaurantsFullApiToRestaurant_Factory create(
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<LocationRepository> locationRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new RestaurantsFullApiToRestaurant_Factory(Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(locationRepositoryProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static RestaurantsFullApiToRestaurant_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<LocationRepository> locationRepositoryProvider, Provider<Gson> gsonProvider) {
    return new RestaurantsFullApiToRestaurant_Factory(resourceProvider, locationRepositoryProvider, gsonProvider);
  }

  /**
   * Builds the mapper directly from resolved values, skipping the providers; get routes through
   * here.
   */
  public static RestaurantsFullApiToRestaurant newInstance(ResourceProvider resourceProvider,
      LocationRepository locationRepository, Gson gson) {
    return new RestaurantsFullApiToRestaurant(resourceProvider, locationRepository, gson);
  }
}
