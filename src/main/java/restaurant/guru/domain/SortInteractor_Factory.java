/*
 * Builds a SortInteractor on every get() call from the FilterRepository that the stored provider
 * returns. Construction does no lookup.
 */
package restaurant.guru.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.repository.FilterRepository;

public final class SortInteractor_Factory implements Factory<SortInteractor> {
  private final Provider<FilterRepository> filterRepositoryProvider;

  public SortInteractor_Factory(Provider<FilterRepository> filterRepositoryProvider) {
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public SortInteractor get() {
    // No instance is cached, so repeated get() calls give distinct interactors. They share the
    // repository only if its provider returns one instance.
    return newInstance(filterRepositoryProvider.get());
  }

  public static SortInteractor_Factory create(
      javax.inject.Provider<FilterRepository> filterRepositoryProvider) {
    // Wraps a javax.inject.Provider for callers that hold that type.
    return new SortInteractor_Factory(Providers.asDaggerProvider(filterRepositoryProvider));
  }

  public static SortInteractor_Factory create(
      Provider<FilterRepository> filterRepositoryProvider) {
    return new SortInteractor_Factory(filterRepositoryProvider);
  }

  public static SortInteractor newInstance(FilterRepository filterRepository) {
    return new SortInteractor(filterRepository);
  }
}
