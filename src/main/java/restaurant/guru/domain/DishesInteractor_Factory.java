/*
 * Supplies DishesInteractor objects, which combine a DishesRepository, a DishesApiToDishes mapper,
 * a LocationRepository and a DeviceDateTimeProvider. The four dependencies are stored as providers
 * and resolved only when get() runs. newInstance then forwards them positionally to the
 * constructor. Each get() builds a new interactor, while sharing of the dependencies is decided by
 * the providers' bindings.
 */
package restaurant.guru.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.repository.DishesRepository;
import restaurant.guru.domain.mapper.dishes.DishesApiToDishes;
import restaurant.guru.location.data.LocationRepository;
import restaurant.guru.utils.dateTime.DeviceDateTimeProvider;

public final class DishesInteractor_Factory implements Factory<DishesInteractor> {
  private final Provider<DishesRepository> dishesRepositoryProvider;

  private final Provider<DishesApiToDishes> dishesApiToDishesProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Despite its name, this field is a Provider of DeviceDateTimeProvider. Calling get() on it
   * yields the DeviceDateTimeProvider that the interactor receives.
   */
  private final Provider<DeviceDateTimeProvider> dateTimeProvider;

  public DishesInteractor_Factory(Provider<DishesRepository> dishesRepositoryProvider,
      Provider<DishesApiToDishes> dishesApiToDishesProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DeviceDateTimeProvider> dateTimeProvider) {
    this.dishesRepositoryProvider = dishesRepositoryProvider;
    this.dishesApiToDishesProvider = dishesApiToDishesProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public DishesInteractor get() {
    // Arguments resolve left to right in field order. A failure in any provider stops the build
    // before the DishesInteractor constructor runs.
    return newInstance(dishesRepositoryProvider.get(), dishesApiToDishesProvider.get(), locationRepositoryProvider.get(), dateTimeProvider.get());
  }

  public static DishesInteractor_Factory create(
      javax.inject.Provider<DishesRepository> dishesRepositoryProvider,
      javax.inject.Provider<DishesApiToDishes> dishesApiToDishesProvider,
      javax.inject.Provider<LocationRepository> locationRepositoryProvider,
      javax.inject.Provider<DeviceDateTimeProvider> dateTimeProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider. The other create
    // overload skips this step for providers already of the dagger type.
    return new DishesInteractor_Factory(Providers.asDaggerProvider(dishesRepositoryProvider), Providers.asDaggerProvider(dishesApiToDishesProvider), Providers.asDaggerProvider(locationRepositoryProvider), Providers.asDaggerProvider(dateTimeProvider));
  }

  public static DishesInteractor_Factory create(Provider<DishesRepository> dishesRepositoryProvider,
      Provider<DishesApiToDishes> dishesApiToDishesProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DeviceDateTimeProvider> dateTimeProvider) {
    return new DishesInteractor_Factory(dishesRepositoryProvider, dishesApiToDishesProvider, locationRepositoryProvider, dateTimeProvider);
  }

  /**
   * Builds the interactor straight from resolved dependencies. Its parameter order must match both
   * the call in get() and the DishesInteractor constructor.
   */
  public static DishesInteractor newInstance(DishesRepository dishesRepository,
      DishesApiToDishes dishesApiToDishes, LocationRepository locationRepository,
      DeviceDateTimeProvider dateTimeProvider) {
    return new DishesInteractor(dishesRepository, dishesApiToDishes, locationRepository, dateTimeProvider);
  }
}
