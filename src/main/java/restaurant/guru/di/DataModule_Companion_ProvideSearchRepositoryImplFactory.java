/*
 * Supplies a SearchRepositoryImpl by pulling a SearchApi, a GeoApi and Preferences from three
 * providers into DataModule.Companion.provideSearchRepositoryImpl. The providers are stored at
 * construction, and no repository is kept. Each get() resolves the three dependencies again and
 * re-invokes the module method through the static provide method. The static method checks that
 * the result is non-null.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.Preferences;
import restaurant.guru.data.remoteDataSource.api.GeoApi;
import restaurant.guru.data.remoteDataSource.api.SearchApi;
import restaurant.guru.data.repository.impl.SearchRepositoryImpl;

public final class DataModule_Companion_ProvideSearchRepositoryImplFactory implements Factory<SearchRepositoryImpl> {
  private final Provider<SearchApi> searchApiProvider;

  /**
   * Supplies the GeoApi that the search repository receives alongside the search API.
   */
  private final Provider<GeoApi> geoApiProvider;

  private final Provider<Preferences> preferencesProvider;

  public DataModule_Companion_ProvideSearchRepositoryImplFactory(
      Provider<SearchApi> searchApiProvider, Provider<GeoApi> geoApiProvider,
      Provider<Preferences> preferencesProvider) {
    this.searchApiProvider = searchApiProvider;
    this.geoApiProvider = geoApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // The search API, geo API and preferences are obtained in that order. Each comes fresh from
    // its provider for this call, and an exception from one stops the rest.
    return provideSearchRepositoryImpl(searchApiProvider.get(), geoApiProvider.get(), preferencesProvider.get());
  }

  public static DataModule_Companion_ProvideSearchRepositoryImplFactory create(
      javax.inject.Provider<SearchApi> searchApiProvider,
      javax.inject.Provider<GeoApi> geoApiProvider,
      javax.inject.Provider<Preferences> preferencesProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider. The argument order matches the
    // constructor: search, geo, preferences.
    return new DataModule_Companion_ProvideSearchRepositoryImplFactory(Providers.asDaggerProvider(searchApiProvider), Providers.asDaggerProvider(geoApiProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  public static DataModule_Companion_ProvideSearchRepositoryImplFactory create(
      Provider<SearchApi> searchApiProvider, Provider<GeoApi> geoApiProvider,
      Provider<Preferences> preferencesProvider) {
    return new DataModule_Companion_ProvideSearchRepositoryImplFactory(searchApiProvider, geoApiProvider, preferencesProvider);
  }

  public static SearchRepositoryImpl provideSearchRepositoryImpl(SearchApi searchApi,
      GeoApi geoApi, Preferences preferences) {
    // If the module method returns null, checkNotNullFromProvides throws, so get() never yields a
    // null repository.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideSearchRepositoryImpl(searchApi, geoApi, preferences));
  }
}
