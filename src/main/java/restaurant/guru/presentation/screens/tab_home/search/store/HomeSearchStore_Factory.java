/*
 * Builds HomeSearchStore instances by combining nine dependencies, each pulled from its own Dagger
 * provider, with one boolean that the caller supplies at creation time. The constructor only
 * stores the providers, and nothing is fetched until get runs. Each get call asks every provider
 * once, so whether a store receives fresh or shared dependencies depends on how those providers
 * are scoped. The static create overloads build the factory, and newInstance makes the actual
 * constructor call, which get and any other caller can use directly. HomeSearchStore_Factory_Impl
 * exposes get through the HomeSearchStore.Factory interface.
 */
package restaurant.guru.presentation.screens.tab_home.search.store;

import android.content.Context;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.FilterAndSortingInteractor;
import restaurant.guru.domain.LocationInteractor;
import restaurant.guru.domain.RestaurantInteractor;
import restaurant.guru.domain.SearchInteractor;
import restaurant.guru.presentation.mapper.places.PlaceDistanceToSuggestPlace;
import restaurant.guru.presentation.mapper.search.SearchScreenMapper;
import restaurant.guru.utils.map.MapAvailableChecker;
import restaurant.guru.utils.resources.ResourceProvider;

/**
 * Does not implement Dagger's Factory interface, because its get needs a boolean argument on each
 * call and a no-argument get could not accept one.
 */
public final class HomeSearchStore_Factory {
  private final Provider<SearchInteractor> searchInteractorProvider;

  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SearchScreenMapper> searchScreenMapperProvider;

  private final Provider<MapAvailableChecker> mapAvailableCheckerProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider;

  private final Provider<PlaceDistanceToSuggestPlace> placeDistanceToSuggestPlaceProvider;

  /**
   * Supplies the Android Context passed to the store; like the other providers, it is read again
   * on every get call rather than cached here.
   */
  private final Provider<Context> applicationContextProvider;

  /**
   * Stores the providers without calling them, so constructing the factory never creates any
   * dependency and cannot fail on one that is missing.
   */
  public HomeSearchStore_Factory(Provider<SearchInteractor> searchInteractorProvider,
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SearchScreenMapper> searchScreenMapperProvider,
      Provider<MapAvailableChecker> mapAvailableCheckerProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<PlaceDistanceToSuggestPlace> placeDistanceToSuggestPlaceProvider,
      Provider<Context> applicationContextProvider) {
    this.searchInteractorProvider = searchInteractorProvider;
    this.restaurantInteractorProvider = restaurantInteractorProvider;
    this.resourceProvider = resourceProvider;
    this.searchScreenMapperProvider = searchScreenMapperProvider;
    this.mapAvailableCheckerProvider = mapAvailableCheckerProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.filterAndSortingInteractorProvider = filterAndSortingInteractorProvider;
    this.placeDistanceToSuggestPlaceProvider = placeDistanceToSuggestPlaceProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Resolves all nine providers in declaration order, then passes the results and the caller's
   * flag to newInstance. For example, get(true) yields a store built from whatever each provider
   * returns at that moment, with the flag set to true.
   */
  public HomeSearchStore get(boolean saveStateHandle) {
    return newInstance(searchInteractorProvider.get(), restaurantInteractorProvider.get(), resourceProvider.get(), searchScreenMapperProvider.get(), mapAvailableCheckerProvider.get(), locationInteractorProvider.get(), filterAndSortingInteractorProvider.get(), placeDistanceToSuggestPlaceProvider.get(), applicationContextProvider.get(), saveStateHandle);
  }

  /**
   * Accepts plain javax.inject providers and wraps each one with Providers.asDaggerProvider,
   * because the constructor only takes Dagger's own provider type.
   */
  public static HomeSearchStore_Factory create(
      javax.inject.Provider<SearchInteractor> searchInteractorProvider,
      javax.inject.Provider<RestaurantInteractor> restaurantInteractorProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<SearchScreenMapper> searchScreenMapperProvider,
      javax.inject.Provider<MapAvailableChecker> mapAvailableCheckerProvider,
      javax.inject.Provider<LocationInteractor> locationInteractorProvider,
      javax.inject.Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      javax.inject.Provider<PlaceDistanceToSuggestPlace> placeDistanceToSuggestPlaceProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new HomeSearchStore_Factory(Providers.asDaggerProvider(searchInteractorProvider), Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(searchScreenMapperProvider), Providers.asDaggerProvider(mapAvailableCheckerProvider), Providers.asDaggerProvider(locationInteractorProvider), Providers.asDaggerProvider(filterAndSortingInteractorProvider), Providers.asDaggerProvider(placeDistanceToSuggestPlaceProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers, which are passed through unwrapped.
   */
  public static HomeSearchStore_Factory create(
      Provider<SearchInteractor> searchInteractorProvider,
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SearchScreenMapper> searchScreenMapperProvider,
      Provider<MapAvailableChecker> mapAvailableCheckerProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<PlaceDistanceToSuggestPlace> placeDistanceToSuggestPlaceProvider,
      Provider<Context> applicationContextProvider) {
    return new HomeSearchStore_Factory(searchInteractorProvider, restaurantInteractorProvider, resourceProvider, searchScreenMapperProvider, mapAvailableCheckerProvider, locationInteractorProvider, filterAndSortingInteractorProvider, placeDistanceToSuggestPlaceProvider, applicationContextProvider);
  }

  /**
   * Passes the arguments positionally to the HomeSearchStore constructor, so their order here must
   * match that constructor's parameter order exactly.
   */
  public static HomeSearchStore newInstance(SearchInteractor searchInteractor,
      RestaurantInteractor restaurantInteractor, ResourceProvider resourceProvider,
      SearchScreenMapper searchScreenMapper, MapAvailableChecker mapAvailableChecker,
      LocationInteractor locationInteractor, FilterAndSortingInteractor filterAndSortingInteractor,
      PlaceDistanceToSuggestPlace placeDistanceToSuggestPlace, Context applicationContext,
      boolean saveStateHandle) {
    return new HomeSearchStore(searchInteractor, restaurantInteractor, resourceProvider, searchScreenMapper, mapAvailableChecker, locationInteractor, filterAndSortingInteractor, placeDistanceToSuggestPlace, applicationContext, saveStateHandle);
  }
}
