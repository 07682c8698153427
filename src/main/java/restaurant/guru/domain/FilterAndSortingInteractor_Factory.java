/*
 * Composes a FilterAndSortingInteractor out of three other interactors, for filters, sorting and
 * location, each obtained through its own Dagger provider. Construction is deferred: create only
 * stores the providers, get() resolves them in field order, and newInstance passes the three
 * results to the constructor. Every get() returns a new FilterAndSortingInteractor. The three
 * inner interactors may be shared or fresh, depending on their bindings.
 */
package restaurant.guru.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FilterAndSortingInteractor_Factory implements Factory<FilterAndSortingInteractor> {
  private final Provider<FiltersInteractor> filtersInteractorProvider;

  private final Provider<SortInteractor> sortInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  public FilterAndSortingInteractor_Factory(Provider<FiltersInteractor> filtersInteractorProvider,
      Provider<SortInteractor> sortInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider) {
    this.filtersInteractorProvider = filtersInteractorProvider;
    this.sortInteractorProvider = sortInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
  }

  @Override
  public FilterAndSortingInteractor get() {
    // Java evaluates these arguments left to right. If any of the three providers throws, the
    // later ones are not queried and nothing is built.
    return newInstance(filtersInteractorProvider.get(), sortInteractorProvider.get(), locationInteractorProvider.get());
  }

  public static FilterAndSortingInteractor_Factory create(
      javax.inject.Provider<FiltersInteractor> filtersInteractorProvider,
      javax.inject.Provider<SortInteractor> sortInteractorProvider,
      javax.inject.Provider<LocationInteractor> locationInteractorProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so the fields keep the
    // dagger.internal.Provider type.
    return new FilterAndSortingInteractor_Factory(Providers.asDaggerProvider(filtersInteractorProvider), Providers.asDaggerProvider(sortInteractorProvider), Providers.asDaggerProvider(locationInteractorProvider));
  }

  public static FilterAndSortingInteractor_Factory create(
      Provider<FiltersInteractor> filtersInteractorProvider,
      Provider<SortInteractor> sortInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider) {
    return new FilterAndSortingInteractor_Factory(filtersInteractorProvider, sortInteractorProvider, locationInteractorProvider);
  }

  public static FilterAndSortingInteractor newInstance(FiltersInteractor filtersInteractor,
      SortInteractor sortInteractor, LocationInteractor locationInteractor) {
    return new FilterAndSortingInteractor(filtersInteractor, sortInteractor, locationInteractor);
  }
}
