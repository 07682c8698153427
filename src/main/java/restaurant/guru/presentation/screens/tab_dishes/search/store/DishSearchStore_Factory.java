/*
 * Builds DishSearchStore objects by combining nine injected dependencies with a ParentSearchTab
 * supplied by the caller when the store is created. The constructor only keeps the providers, and
 * nothing is resolved until get(tab) runs. get(tab) pulls one value from every provider and passes
 * them, with the tab, to newInstance, which calls the DishSearchStore constructor. The two create
 * overloads accept either javax.inject or Dagger provider types, so callers holding either kind
 * reach the same constructor.
 */
package restaurant.guru.presentation.screens.tab_dishes.search.store;

import android.content.Context;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.FilterAndSortingInteractor;
import restaurant.guru.domain.LocationInteractor;
import restaurant.guru.domain.RestaurantInteractor;
import restaurant.guru.domain.SearchInteractor;
import restaurant.guru.presentation.mapper.places.PlaceDistanceToSuggestPlace;
import restaurant.guru.presentation.mapper.search.SearchScreenMapper;
import restaurant.guru.presentation.screens.tabs.ParentSearchTab;
import restaurant.guru.utils.map.MapAvailableChecker;
import restaurant.guru.utils.resources.ResourceProvider;

/**
 * Holds providers rather than ready objects, so each store built by get(tab) reads its
 * dependencies at that moment instead of once when this factory is made.
 */
public final class DishSearchStore_Factory {
  private final Provider<SearchInteractor> searchInteractorProvider;

  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SearchScreenMapper> searchScreenMapperProvider;

  private final Provider<MapAvailableChecker> mapAvailableCheckerProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider;

  private final Provider<PlaceDistanceToSuggestPlace> placeDistanceToSuggestPlaceProvider;

  /**
   * Declared as a plain Context; newInstance passes it into the store's applicationContext
   * parameter, so whatever this provider yields becomes the context the store receives.
   */
  private final Provider<Context> applicationContextProvider;

  /**
   * Stores each provider as given without calling get(), so building this factory resolves no
   * dependency; a provider that fails does so only later, inside get(tab).
   */
  public DishSearchStore_Factory(Provider<SearchInteractor> searchInteractorProvider,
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
   * Calls get() on all nine providers in field order and appends tab as the tenth argument. Two
   * calls with different tabs yield two separate DishSearchStore objects, and each call asks the
   * providers again, so the stores share a SearchInteractor only if that provider returns the same
   * object each time.
   */
  public DishSearchStore get(ParentSearchTab tab) {
    return newInstance(searchInteractorProvider.get(), restaurantInteractorProvider.get(), resourceProvider.get(), searchScreenMapperProvider.get(), mapAvailableCheckerProvider.get(), locationInteractorProvider.get(), filterAndSortingInteractorProvider.get(), placeDistanceToSuggestPlaceProvider.get(), applicationContextProvider.get(), tab);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, then uses the same
   * constructor as the other overload, so both overloads produce equivalent factories.
   */
  public static DishSearchStore_Factory create(
      javax.inject.Provider<SearchInteractor> searchInteractorProvider,
      javax.inject.Provider<RestaurantInteractor> restaurantInteractorProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<SearchScreenMapper> searchScreenMapperProvider,
      javax.inject.Provider<MapAvailableChecker> mapAvailableCheckerProvider,
      javax.inject.Provider<LocationInteractor> locationInteractorProvider,
      javax.inject.Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      javax.inject.Provider<PlaceDistanceToSuggestPlace> placeDistanceToSuggestPlaceProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new DishSearchStore_Factory(Providers.asDaggerProvider(searchInteractorProvider), Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(searchScreenMapperProvider), Providers.asDaggerProvider(mapAvailableCheckerProvider), Providers.asDaggerProvider(locationInteractorProvider), Providers.asDaggerProvider(filterAndSortingInteractorProvider), Providers.asDaggerProvider(placeDistanceToSuggestPlaceProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  /**
   * Takes Dagger providers directly, so no wrapping is needed before storing them.
   */
  public static DishSearchStore_Factory create(
      Provider<SearchInteractor> searchInteractorProvider,
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SearchScreenMapper> searchScreenMapperProvider,
      Provider<MapAvailableChecker> mapAvailableCheckerProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<PlaceDistanceToSuggestPlace> placeDistanceToSuggestPlaceProvider,
      Provider<Context> applicationContextProvider) {
    return new DishSearchStore_Factory(searchInteractorProvider, restaurantInteractorProvider, resourceProvider, searchScreenMapperProvider, mapAvailableCheckerProvider, locationInteractorProvider, filterAndSortingInteractorProvider, placeDistanceToSuggestPlaceProvider, applicationContextProvider);
  }

  /**
   * Needs no providers and can be called with concrete dependencies directly; it passes arguments
   * in the DishSearchStore constructor's order, with tab last.
   */
  public static DishSearchStore newInstance(SearchInteractor searchInteractor,
      RestaurantInteractor restaurantInteractor, ResourceProvider resourceProvider,
      SearchScreenMapper searchScreenMapper, MapAvailableChecker mapAvailableChecker,
      LocationInteractor locationInteractor,
      FilterAndSortingInteractor filterAndSortingInteractor,
      PlaceDistanceToSuggestPlace placeDistanceToSuggestPlace, Context applicationContext,
      ParentSearchTab tab) {
    return new DishSearchStore(searchInteractor, restaurantInteractor, resourceProvider, searchScreenMapper, mapAvailableChecker, locationInteractor, filterAndSortingInteractor, placeDistanceToSuggestPlace, applicationContext, tab);
  }
}
