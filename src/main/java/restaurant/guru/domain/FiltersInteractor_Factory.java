/*
 * Provides FiltersInteractor objects built from a ResourceProvider, a FilterRepository, a
 * LocationRepository and Preferences. The factory holds one Dagger provider per dependency. get()
 * resolves all four in field order, and newInstance forwards them to the constructor, producing a
 * new interactor on each call. The two create overloads differ only in whether the providers need
 * wrapping by Providers.asDaggerProvider.
 */
package restaurant.guru.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.Preferences;
import restaurant.guru.data.repository.FilterRepository;
import restaurant.guru.location.data.LocationRepository;
import restaurant.guru.utils.resources.ResourceProvider;

public final class FiltersInteractor_Factory implements Factory<FiltersInteractor> {
  /**
   * The field named resourceProvider holds a Provider of ResourceProvider. So
   * resourceProvider.get() in get() returns the ResourceProvider instance itself, not another
   * provider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Providers are stored unchecked. A null one is only noticed when get() dereferences it, which
   * raises a NullPointerException before any FiltersInteractor is built.
   */
  public FiltersInteractor_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.resourceProvider = resourceProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FiltersInteractor get() {
    return newInstance(resourceProvider.get(), filterRepositoryProvider.get(), locationRepositoryProvider.get(), preferencesProvider.get());
  }

  public static FiltersInteractor_Factory create(
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<FilterRepository> filterRepositoryProvider,
      javax.inject.Provider<LocationRepository> locationRepositoryProvider,
      javax.inject.Provider<Preferences> preferencesProvider) {
    return new FiltersInteractor_Factory(Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(filterRepositoryProvider), Providers.asDaggerProvider(locationRepositoryProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  public static FiltersInteractor_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new FiltersInteractor_Factory(resourceProvider, filterRepositoryProvider, locationRepositoryProvider, preferencesProvider);
  }

  /**
   * Values are passed positionally, so the parameter order here, the order of the call in get()
   * and the FiltersInteractor constructor must all line up.
   */
  public static FiltersInteractor newInstance(ResourceProvider resourceProvider,
      FilterRepository filterRepository, LocationRepository locationRepository,
      Preferences preferences) {
    return new FiltersInteractor(resourceProvider, filterRepository, locationRepository, preferences);
  }
}
