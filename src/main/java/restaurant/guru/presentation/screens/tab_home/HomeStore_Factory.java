/*
 * Builds HomeStore instances that need seven injected dependencies plus a city id chosen per call.
 * One Dagger Provider per dependency is stored at construction. get(anyCity) reads every provider
 * at call time and hands the results, with anyCity last, to newInstance, which calls the HomeStore
 * constructor. The two static create overloads differ in the provider type they accept, and
 * HomeStore_Factory_Impl wraps this class so it can serve as HomeStore.Factory.
 */
package restaurant.guru.presentation.screens.tab_home;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.ArticlesInteractor;
import restaurant.guru.domain.HomeInteractor;
import restaurant.guru.domain.LocationInteractor;
import restaurant.guru.domain.RestaurantInteractor;
import restaurant.guru.domain.SettingsInteractor;
import restaurant.guru.presentation.mapper.home.HomeScreenMapperNew;
import restaurant.guru.utils.resources.ResourceProvider;

public final class HomeStore_Factory {
  /**
   * The fields hold providers rather than instances, so nothing is resolved until get runs. Each
   * call asks every provider again, and whether that yields a shared or a new object is set by the
   * provider's own binding.
   */
  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<HomeScreenMapperNew> homeScreenMapperNewProvider;

  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ArticlesInteractor> articlesInteractorProvider;

  public HomeStore_Factory(Provider<HomeInteractor> homeInteractorProvider,
      Provider<HomeScreenMapperNew> homeScreenMapperNewProvider,
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ArticlesInteractor> articlesInteractorProvider) {
    this.homeInteractorProvider = homeInteractorProvider;
    this.homeScreenMapperNewProvider = homeScreenMapperNewProvider;
    this.restaurantInteractorProvider = restaurantInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.resourceProvider = resourceProvider;
    this.articlesInteractorProvider = articlesInteractorProvider;
  }

  /**
   * Arguments are positional and follow the field order, which is also the order of newInstance
   * and the HomeStore constructor, so a reorder must be made in all three places. anyCity is a
   * boxed Long and is passed on unchanged, including null.
   */
  public HomeStore get(Long anyCity) {
    return newInstance(homeInteractorProvider.get(), homeScreenMapperNewProvider.get(), restaurantInteractorProvider.get(), locationInteractorProvider.get(), settingsInteractorProvider.get(), resourceProvider.get(), articlesInteractorProvider.get(), anyCity);
  }

  /**
   * This overload is for javax.inject providers. Each one is adapted with
   * Providers.asDaggerProvider so it fits the dagger.internal.Provider fields.
   */
  public static HomeStore_Factory create(
      javax.inject.Provider<HomeInteractor> homeInteractorProvider,
      javax.inject.Provider<HomeScreenMapperNew> homeScreenMapperNewProvider,
      javax.inject.Provider<RestaurantInteractor> restaurantInteractorProvider,
      javax.inject.Provider<LocationInteractor> locationInteractorProvider,
      javax.inject.Provider<SettingsInteractor> settingsInteractorProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<ArticlesInteractor> articlesInteractorProvider) {
    return new HomeStore_Factory(Providers.asDaggerProvider(homeInteractorProvider), Providers.asDaggerProvider(homeScreenMapperNewProvider), Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(locationInteractorProvider), Providers.asDaggerProvider(settingsInteractorProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(articlesInteractorProvider));
  }

  /**
   * This overload takes dagger.internal providers and stores them as given.
   */
  public static HomeStore_Factory create(Provider<HomeInteractor> homeInteractorProvider,
      Provider<HomeScreenMapperNew> homeScreenMapperNewProvider,
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ArticlesInteractor> articlesInteractorProvider) {
    return new HomeStore_Factory(homeInteractorProvider, homeScreenMapperNewProvider, restaurantInteractorProvider, locationInteractorProvider, settingsInteractorProvider, resourceProvider, articlesInteractorProvider);
  }

  /**
   * Builds the store directly from dependencies that are already resolved. get goes through here,
   * and callers holding the objects can skip the providers.
   */
  public static HomeStore newInstance(HomeInteractor homeInteractor,
      HomeScreenMapperNew homeScreenMapperNew, RestaurantInteractor restaurantInteractor,
      LocationInteractor locationInteractor, SettingsInteractor settingsInteractor,
      ResourceProvider resourceProvider, ArticlesInteractor articlesInteractor, Long anyCity) {
    return new HomeStore(homeInteractor, homeScreenMapperNew, restaurantInteractor, locationInteractor, settingsInteractor, resourceProvider, articlesInteractor, anyCity);
  }
}
