/*
 * Creates a FilterRepositoryImpl by combining a FiltersApi with Preferences, both read from
 * providers. They are passed to DataModule.Companion.provideFiltersRepositoryImpl. The constructor
 * only records the two providers. Each get() resolves them again and calls the module method anew.
 * The static method also lets code outside the factory build the repository directly from
 * instances it already has.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.Preferences;
import restaurant.guru.data.remoteDataSource.api.FiltersApi;
import restaurant.guru.data.repository.impl.FilterRepositoryImpl;

public final class DataModule_Companion_ProvideFiltersRepositoryImplFactory implements Factory<FilterRepositoryImpl> {
  private final Provider<FiltersApi> filtersApiProvider;

  /**
   * Supplies the Preferences that are combined with the FiltersApi when the repository is built.
   */
  private final Provider<Preferences> preferencesProvider;

  public DataModule_Companion_ProvideFiltersRepositoryImplFactory(
      Provider<FiltersApi> filtersApiProvider, Provider<Preferences> preferencesProvider) {
    this.filtersApiProvider = filtersApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FilterRepositoryImpl get() {
    // The FiltersApi is requested before the Preferences, matching the module method's parameter
    // order. Both are obtained fresh for this call.
    return provideFiltersRepositoryImpl(filtersApiProvider.get(), preferencesProvider.get());
  }

  public static DataModule_Companion_ProvideFiltersRepositoryImplFactory create(
      javax.inject.Provider<FiltersApi> filtersApiProvider,
      javax.inject.Provider<Preferences> preferencesProvider) {
    // Both providers are adapted with Providers.asDaggerProvider, so the constructor sees only the
    // Dagger provider type whichever overload is used.
    return new DataModule_Companion_ProvideFiltersRepositoryImplFactory(Providers.asDaggerProvider(filtersApiProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  public static DataModule_Companion_ProvideFiltersRepositoryImplFactory create(
      Provider<FiltersApi> filtersApiProvider, Provider<Preferences> preferencesProvider) {
    return new DataModule_Companion_ProvideFiltersRepositoryImplFactory(filtersApiProvider, preferencesProvider);
  }

  public static FilterRepositoryImpl provideFiltersRepositoryImpl(FiltersApi filtersApi,
      Preferences preferences) {
    // The returned repository is guaranteed non-null, since checkNotNullFromProvides throws a
    // NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideFiltersRepositoryImpl(filtersApi, preferences));
  }
}
