/*
 * Supplies SplashInteractor objects to the dependency-injection graph by holding one provider for
 * each of the seven constructor dependencies. Either create overload builds the factory once. Each
 * get then pulls a value from every provider and passes them to newInstance, which calls the
 * SplashInteractor constructor. The factory keeps no SplashInteractor of its own, so every get
 * yields a new one.
 */
package restaurant.guru.domain;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.Preferences;
import restaurant.guru.data.repository.AppRepository;
import restaurant.guru.data.repository.AuthRepository;
import restaurant.guru.data.repository.SearchRepository;
import restaurant.guru.location.data.LocationRepository;

public final class SplashInteractor_Factory implements Factory<SplashInteractor> {
  /**
   * All seven provider fields are final and assigned only in the constructor. Their order mirrors
   * the SplashInteractor constructor's parameter order, which get and newInstance follow.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<FiltersInteractor> filtersInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Preferences> preferencesProvider;

  public SplashInteractor_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<FiltersInteractor> filtersInteractorProvider, Provider<Gson> gsonProvider,
      Provider<Preferences> preferencesProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.filtersInteractorProvider = filtersInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SplashInteractor get() {
    // Java evaluates arguments left to right, so the auth repository is resolved first and
    // preferences last. If any provider throws, the providers after it are not asked and no
    // SplashInteractor is built. Two calls return two distinct objects because newInstance always
    // uses new.
    return newInstance(authRepositoryProvider.get(), locationRepositoryProvider.get(), searchRepositoryProvider.get(), appRepositoryProvider.get(), filtersInteractorProvider.get(), gsonProvider.get(), preferencesProvider.get());
  }

  /**
   * Overload for callers holding javax.inject providers: each one is wrapped with
   * Providers.asDaggerProvider before reaching the constructor, so both overloads end up with the
   * same field types.
   */
  public static SplashInteractor_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<LocationRepository> locationRepositoryProvider,
      javax.inject.Provider<SearchRepository> searchRepositoryProvider,
      javax.inject.Provider<AppRepository> appRepositoryProvider,
      javax.inject.Provider<FiltersInteractor> filtersInteractorProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Preferences> preferencesProvider) {
    return new SplashInteractor_Factory(Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(locationRepositoryProvider), Providers.asDaggerProvider(searchRepositoryProvider), Providers.asDaggerProvider(appRepositoryProvider), Providers.asDaggerProvider(filtersInteractorProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  /**
   * Takes dagger.internal providers as they are, with no wrapping.
   */
  public static SplashInteractor_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<FiltersInteractor> filtersInteractorProvider, Provider<Gson> gsonProvider,
      Provider<Preferences> preferencesProvider) {
    return new SplashInteractor_Factory(authRepositoryProvider, locationRepositoryProvider, searchRepositoryProvider, appRepositoryProvider, filtersInteractorProvider, gsonProvider, preferencesProvider);
  }

  /**
   * Builds a SplashInteractor from values already resolved, without touching any provider; get
   * delegates here.
   */
  public static SplashInteractor newInstance(AuthRepository authRepository,
      LocationRepository locationRepository, SearchRepository searchRepository,
      AppRepository appRepository, FiltersInteractor filtersInteractor, Gson gson,
      Preferences preferences) {
    return new SplashInteractor(authRepository, locationRepository, searchRepository, appRepository, filtersInteractor, gson, preferences);
  }
}
