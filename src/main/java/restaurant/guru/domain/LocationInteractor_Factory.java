/*
 * Builds a LocationInteractor for the dependency graph. The constructor only stores a provider of
 * LocationRepository. Each get() call asks that provider for a repository and passes it to
 * newInstance, so every call makes a new interactor.
 */
package restaurant.guru.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.location.data.LocationRepository;

public final class LocationInteractor_Factory implements Factory<LocationInteractor> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  public LocationInteractor_Factory(Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public LocationInteractor get() {
    return newInstance(locationRepositoryProvider.get());
  }

  public static LocationInteractor_Factory create(
      javax.inject.Provider<LocationRepository> locationRepositoryProvider) {
    // Wraps a javax.inject.Provider with Providers.asDaggerProvider, so callers that hold the
    // older provider type can still build this factory.
    return new LocationInteractor_Factory(Providers.asDaggerProvider(locationRepositoryProvider));
  }

  public static LocationInteractor_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new LocationInteractor_Factory(locationRepositoryProvider);
  }

  public static LocationInteractor newInstance(LocationRepository locationRepository) {
    return new LocationInteractor(locationRepository);
  }
}
