/*
 * Builds BestSearchStore objects from nine injected dependencies plus a SuggestPlace given by the
 * caller at creation time. The create overloads wrap the dependency providers into a factory. Each
 * get call pulls one value from every provider and passes them, with the place, to newInstance,
 * which calls the store constructor. Because get takes an argument, the class does not implement
 * the no-argument Factory interface that BestPlacesStore_Factory uses;
 * BestSearchStore_Factory_Impl adapts it to BestSearchStore.Factory.
 */
package restaurant.guru.presentation.screens.tab_best.search.store;

import android.content.Context;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.FilterAndSortingInteractor;
import restaurant.guru.domain.LocationInteractor;
import restaurant.guru.domain.RestaurantInteractor;
import restaurant.guru.domain.SearchInteractor;
import restaurant.guru.domain.entity.search.SuggestPlace;
import restaurant.guru.presentation.mapper.places.PlaceDistanceToSuggestPlace;
import restaurant.guru.presentation.mapper.search.SearchScreenMapper;
import restaurant.guru.utils.map.MapAvailableChecker;
import restaurant.guru.utils.resources.ResourceProvider;

public final class BestSearchStore_Factory {
  /**
   * Each provider field is read only inside get, so a dependency is resolved when a store is
   * built, not when the factory is constructed.
   */
  private final Provider<SearchInteractor> searchInteractorProvider;

  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SearchScreenMapper> searchScreenMapperProvider;

  private final Provider<MapAvailableChecker> mapAvailableCheckerProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider;

  private final Provider<PlaceDistanceToSuggestPlace> placeDistanceToSuggestPlaceProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Parameter order here, in both create overloads and in newInstance must stay aligned, because
   * every hand-off between them is positional.
   */
  public BestSearchStore_Factory(Provider<SearchInteractor> searchInteractorProvider,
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
   * Calls the nine providers in field order on each invocation, so two calls may receive shared or
   * fresh dependency objects depending on how each provider was bound. Only suggestPlace comes
   * from the caller, which lets one factory build stores for different places.
   */
  public BestSearchStore get(SuggestPlace suggestPlace) {
    return newInstance(searchInteractorProvider.get(), restaurantInteractorProvider.get(), resourceProvider.get(), searchScreenMapperProvider.get(), mapAvailableCheckerProvider.get(), locationInteractorProvider.get(), filterAndSortingInteractorProvider.get(), placeDistanceToSuggestPlaceProvider.get(), applicationContextProvider.get(), suggestPlace);
  }

  /**
   * Accepts javax.inject providers and converts each with Providers.asDaggerProvider before
   * delegating to the constructor. Both overloads take nine arguments, so the caller's static
   * argument types choose between them.
   */
  public static BestSearchStore_Factory create(
      javax.inject.Provider<SearchInteractor> searchInteractorProvider,
      javax.inject.Provider<RestaurantInteractor> restaurantInteractorProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<SearchScreenMapper> searchScreenMapperProvider,
      javax.inject.Provider<MapAvailableChecker> mapAvailableCheckerProvider,
      javax.inject.Provider<LocationInteractor> locationInteractorProvider,
      javax.inject.Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      javax.inject.Provider<PlaceDistanceToSuggestPlace> placeDistanceToSuggestPlaceProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new BestSearchStore_Factory(Providers.asDaggerProvider(searchInteractorProvider), Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(searchScreenMapperProvider), Providers.asDaggerProvider(mapAvailableCheckerProvider), Providers.asDaggerProvider(locationInteractorProvider), Providers.asDaggerProvider(filterAndSortingInteractorProvider), Providers.asDaggerProvider(placeDistanceToSuggestPlaceProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  /**
   * Takes providers that are already dagger.internal.Provider instances and passes them through
   * unchanged.
   */
  public static BestSearchStore_Factory create(Provider<SearchInteractor> searchInteractorProvider,
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SearchScreenMapper> searchScreenMapperProvider,
      Provider<MapAvailableChecker> mapAvailableCheckerProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<PlaceDistanceToSuggestPlace> placeDistanceToSuggestPlaceProvider,
      Provider<Context> applicationContextProvider) {
    return new BestSearchStore_Factory(searchInteractorProvider, restaurantInteractorProvider, resourceProvider, searchScreenMapperProvider, mapAvailableCheckerProvider, locationInteractorProvider, filterAndSortingInteractorProvider, placeDistanceToSuggestPlaceProvider, applicationContextProvider);
  }

  /**
   * Forwards all ten arguments positionally to the BestSearchStore constructor, so any change to
   * that constructor's signature must be mirrored here and in get.
   */
  public static BestSearchStore newInstance(SearchInteractor searchInteractor,
      RestaurantInteractor restaurantInteractor, ResourceProvider resourceProvider,
      SearchScreenMapper searchScreenMapper, MapAvailableChecker mapAvailableChecker,
      LocationInteractor locationInteractor, FilterAndSortingInteractor filterAndSortingInteractor,
      PlaceDistanceToSuggestPlace placeDistanceToSuggestPlace, Context applicationContext,
      SuggestPlace suggestPlace) {
    return new BestSearchStore(searchInteractor, restaurantInteractor, resourceProvider, searchScreenMapper, mapAvailableChecker, locationInteractor, filterAndSortingInteractor, placeDistanceToSuggestPlace, applicationContext, suggestPlace);
  }
}
