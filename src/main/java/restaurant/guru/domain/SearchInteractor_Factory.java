/*
 * Supplies SearchInteractor instances wired with a SearchRepository, a LocationRepository, a
 * SearchApiMapper, a CoroutineDispatcher, a DeviceDateTimeProvider, Preferences and Gson.
 * Construction only stores seven providers. get() pulls one value from each, left to right, and
 * newInstance forwards them to the SearchInteractor constructor. Each call to get() builds a new
 * interactor, while the dependencies are shared only if their providers return the same instance.
 */
package restaurant.guru.domain;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

import restaurant.guru.data.Preferences;
import restaurant.guru.data.repository.SearchRepository;
import restaurant.guru.domain.mapper.search.SearchApiMapper;
import restaurant.guru.location.data.LocationRepository;
import restaurant.guru.utils.dateTime.DeviceDateTimeProvider;

public final class SearchInteractor_Factory implements Factory<SearchInteractor> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<SearchApiMapper> searchApiMapperProvider;

  /**
   * The interactor receives its CoroutineDispatcher as an injected value. Which dispatcher it gets
   * is decided by the binding behind this provider, and the constructor parameter it feeds is
   * named dispatcherIO.
   */
  private final Provider<CoroutineDispatcher> dispatcherIoProvider;

  /**
   * This field is named dateTimeProvider but is a Provider of DeviceDateTimeProvider. Calling
   * get() on it returns the DeviceDateTimeProvider that is handed to the interactor.
   */
  private final Provider<DeviceDateTimeProvider> dateTimeProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public SearchInteractor_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SearchApiMapper> searchApiMapperProvider,
      Provider<CoroutineDispatcher> dispatcherIoProvider,
      Provider<DeviceDateTimeProvider> dateTimeProvider,
      Provider<Preferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.searchApiMapperProvider = searchApiMapperProvider;
    this.dispatcherIoProvider = dispatcherIoProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SearchInteractor get() {
    // The seven providers are queried in field order on each call. This factory caches none of the
    // results, so two get() calls make two interactors.
    return newInstance(searchRepositoryProvider.get(), locationRepositoryProvider.get(), searchApiMapperProvider.get(), dispatcherIoProvider.get(), dateTimeProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }

  public static SearchInteractor_Factory create(
      javax.inject.Provider<SearchRepository> searchRepositoryProvider,
      javax.inject.Provider<LocationRepository> locationRepositoryProvider,
      javax.inject.Provider<SearchApiMapper> searchApiMapperProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherIoProvider,
      javax.inject.Provider<DeviceDateTimeProvider> dateTimeProvider,
      javax.inject.Provider<Preferences> preferencesProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    // This overload is an adapter: every javax.inject.Provider is wrapped with
    // Providers.asDaggerProvider before the constructor stores it.
    return new SearchInteractor_Factory(Providers.asDaggerProvider(searchRepositoryProvider), Providers.asDaggerProvider(locationRepositoryProvider), Providers.asDaggerProvider(searchApiMapperProvider), Providers.asDaggerProvider(dispatcherIoProvider), Providers.asDaggerProvider(dateTimeProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(gsonProvider));
  }

  /**
   * Accepts dagger.internal.Provider instances and stores them as given.
   */
  public static SearchInteractor_Factory create(Provider<SearchRepository> searchRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SearchApiMapper> searchApiMapperProvider,
      Provider<CoroutineDispatcher> dispatcherIoProvider,
      Provider<DeviceDateTimeProvider> dateTimeProvider,
      Provider<Preferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new SearchInteractor_Factory(searchRepositoryProvider, locationRepositoryProvider, searchApiMapperProvider, dispatcherIoProvider, dateTimeProvider, preferencesProvider, gsonProvider);
  }

  /**
   * This method is static, so a caller with resolved dependencies can skip the providers. The
   * parameter order fixes which value becomes which SearchInteractor constructor argument.
   */
  public static SearchInteractor newInstance(SearchRepository searchRepository,
      LocationRepository locationRepository, SearchApiMapper searchApiMapper,
      CoroutineDispatcher dispatcherIO, DeviceDateTimeProvider dateTimeProvider,
      Preferences preferences, Gson gson) {
    return new SearchInteractor(searchRepository, locationRepository, searchApiMapper, dispatcherIO, dateTimeProvider, preferences, gson);
  }
}
