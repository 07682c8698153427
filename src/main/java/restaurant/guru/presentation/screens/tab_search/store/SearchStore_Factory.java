/*
 * Builds SearchStore objects for the Dagger graph from nine providers, one for each constructor
 * argument, including the application Context. The constructor stores the providers. Each get()
 * resolves all of them in a fixed order and passes the results to newInstance, which calls the
 * SearchStore constructor. The static create overloads build the factory from either javax.inject
 * or dagger.internal providers. No SearchStore is cached, so every get() builds a new one.
 */
package restaurant.guru.presentation.screens.tab_search.store;

import android.content.Context;

import dagger.internal.Factory;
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
 * As a Factory of SearchStore, this object can stand wherever the graph needs a provider of
 * SearchStore.
 */
public final class SearchStore_Factory implements Factory<SearchStore> {
  private final Provider<SearchInteractor> searchInteractorProvider;

  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  /**
   * This field holds a Provider of ResourceProvider, not a ResourceProvider; its name drops the
   * usual Provider suffix.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SearchScreenMapper> searchScreenMapperProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider;

  private final Provider<PlaceDistanceToSuggestPlace> placeDistanceToSuggestPlaceProvider;

  private final Provider<MapAvailableChecker> mapAvailableCheckerProvider;

  /**
   * The Context comes from a provider like every other dependency, so the graph decides which
   * Context a SearchStore receives.
   */
  private final Provider<Context> applicationContextProvider;

  /**
   * Stores the nine providers as passed, with no null checks. A null provider fails only when
   * get() calls it.
   */
  public SearchStore_Factory(Provider<SearchInteractor> searchInteractorProvider,
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SearchScreenMapper> searchScreenMapperProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<PlaceDistanceToSuggestPlace> placeDistanceToSuggestPlaceProvider,
      Provider<MapAvailableChecker> mapAvailableCheckerProvider,
      Provider<Context> applicationContextProvider) {
    this.searchInteractorProvider = searchInteractorProvider;
    this.restaurantInteractorProvider = restaurantInteractorProvider;
    this.resourceProvider = resourceProvider;
    this.searchScreenMapperProvider = searchScreenMapperProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.filterAndSortingInteractorProvider = filterAndSortingInteractorProvider;
    this.placeDistanceToSuggestPlaceProvider = placeDistanceToSuggestPlaceProvider;
    this.mapAvailableCheckerProvider = mapAvailableCheckerProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SearchStore get() {
    // Arguments are evaluated left to right, so the providers run in this order, each once per
    // get(). Unscoped dependencies are therefore created anew for each SearchStore.
    return newInstance(searchInteractorProvider.get(), restaurantInteractorProvider.get(), resourceProvider.get(), searchScreenMapperProvider.get(), locationInteractorProvider.get(), filterAndSortingInteractorProvider.get(), placeDistanceToSuggestPlaceProvider.get(), mapAvailableCheckerProvider.get(), applicationContextProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider, keeping its position,
   * before building the factory.
   */
  public static SearchStore_Factory create(
      javax.inject.Provider<SearchInteractor> searchInteractorProvider,
      javax.inject.Provider<RestaurantInteractor> restaurantInteractorProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<SearchScreenMapper> searchScreenMapperProvider,
      javax.inject.Provider<LocationInteractor> locationInteractorProvider,
      javax.inject.Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      javax.inject.Provider<PlaceDistanceToSuggestPlace> placeDistanceToSuggestPlaceProvider,
      javax.inject.Provider<MapAvailableChecker> mapAvailableCheckerProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new SearchStore_Factory(Providers.asDaggerProvider(searchInteractorProvider), Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(searchScreenMapperProvider), Providers.asDaggerProvider(locationInteractorProvider), Providers.asDaggerProvider(filterAndSortingInteractorProvider), Providers.asDaggerProvider(placeDistanceToSuggestPlaceProvider), Providers.asDaggerProvider(mapAvailableCheckerProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  /**
   * Takes providers already of the dagger.internal type and passes them straight through without
   * wrapping.
   */
  public static SearchStore_Factory create(Provider<SearchInteractor> searchInteractorProvider,
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SearchScreenMapper> searchScreenMapperProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<PlaceDistanceToSuggestPlace> placeDistanceToSuggestPlaceProvider,
      Provider<MapAvailableChecker> mapAvailableCheckerProvider,
      Provider<Context> applicationContextProvider) {
    return new SearchStore_Factory(searchInteractorProvider, restaurantInteractorProvider, resourceProvider, searchScreenMapperProvider, locationInteractorProvider, filterAndSortingInteractorProvider, placeDistanceToSuggestPlaceProvider, mapAvailableCheckerProvider, applicationContextProvider);
  }

  /**
   * Builds a SearchStore directly from resolved dependencies. get() uses it, and so can any caller
   * that holds the dependencies.
   */
  public static SearchStore newInstance(SearchInteractor searchInteractor,
      RestaurantInteractor restaurantInteractor, ResourceProvider resourceProvider,
      SearchScreenMapper searchScreenMapper, LocationInteractor locationInteractor,
      FilterAndSortingInteractor filterAndSortingInteractor,
      PlaceDistanceToSuggestPlace placeDistanceToSuggestPlace,
      MapAvailableChecker mapAvailableChecker, Context applicationContext) {
    // The argument order must follow the SearchStore constructor's parameter order.
    return new SearchStore(searchInteractor, restaurantInteractor, resourceProvider, searchScreenMapper, locationInteractor, filterAndSortingInteractor, placeDistanceToSuggestPlace, mapAvailableChecker, applicationContext);
  }
}
