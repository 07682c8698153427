/*
 * Builds PlacesStore objects for the Dagger graph from ten dependency providers, one for each
 * constructor argument. The constructor only stores the providers. Each get() then resolves all
 * ten in a fixed order and passes the results to newInstance, which calls the PlacesStore
 * constructor. The two static create overloads build the factory from either javax.inject or
 * dagger.internal providers. Nothing here caches a PlacesStore, so each get() yields a new one,
 * and the providers decide whether its dependencies are shared.
 */
package restaurant.guru.presentation.screens.tab_search.restaurants;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.Preferences;
import restaurant.guru.domain.FilterAndSortingInteractor;
import restaurant.guru.domain.LocationInteractor;
import restaurant.guru.domain.RestaurantInteractor;
import restaurant.guru.domain.ShareLinkInteractor;
import restaurant.guru.presentation.mapper.places.RestaurantsToPlaceWidgets;
import restaurant.guru.presentation.mapper.places.SuggestPlaceToPlaceFilter;
import restaurant.guru.utils.map.MapAvailableChecker;
import restaurant.guru.utils.resources.ResourceProvider;
import restaurant.guru.utils.resources.WindowUtils;

/**
 * As a Factory of PlacesStore, this object can stand wherever the graph needs a provider of
 * PlacesStore.
 */
public final class PlacesStore_Factory implements Factory<PlacesStore> {
  /**
   * Providers are kept unresolved, so no dependency is created until get() runs, and each get()
   * asks again.
   */
  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<MapAvailableChecker> mapAvailableCheckerProvider;

  /**
   * Despite its name, this field holds a Provider of ResourceProvider, not a ResourceProvider
   * itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<WindowUtils> windowUtilsProvider;

  private final Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider;

  private final Provider<SuggestPlaceToPlaceFilter> suggestPlaceToPlaceFilterProvider;

  private final Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider;

  private final Provider<ShareLinkInteractor> shareLinkInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  /**
   * Stores the providers exactly as passed, with no null checks. A null provider only fails, with
   * a NullPointerException, when get() calls it.
   */
  public PlacesStore_Factory(Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<MapAvailableChecker> mapAvailableCheckerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<WindowUtils> windowUtilsProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<SuggestPlaceToPlaceFilter> suggestPlaceToPlaceFilterProvider,
      Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider,
      Provider<ShareLinkInteractor> shareLinkInteractorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<LocationInteractor> locationInteractorProvider) {
    this.restaurantInteractorProvider = restaurantInteractorProvider;
    this.mapAvailableCheckerProvider = mapAvailableCheckerProvider;
    this.resourceProvider = resourceProvider;
    this.windowUtilsProvider = windowUtilsProvider;
    this.filterAndSortingInteractorProvider = filterAndSortingInteractorProvider;
    this.suggestPlaceToPlaceFilterProvider = suggestPlaceToPlaceFilterProvider;
    this.restaurantsToPlaceWidgetsProvider = restaurantsToPlaceWidgetsProvider;
    this.shareLinkInteractorProvider = shareLinkInteractorProvider;
    this.preferencesProvider = preferencesProvider;
    this.locationInteractorProvider = locationInteractorProvider;
  }

  @Override
  public PlacesStore get() {
    // Java evaluates arguments left to right, so the providers are called in this order and any
    // side effects they have happen in this sequence. Each provider is called once per get(). An
    // unscoped provider therefore gives every new PlacesStore its own instance of that dependency.
    return newInstance(restaurantInteractorProvider.get(), mapAvailableCheckerProvider.get(), resourceProvider.get(), windowUtilsProvider.get(), filterAndSortingInteractorProvider.get(), suggestPlaceToPlaceFilterProvider.get(), restaurantsToPlaceWidgetsProvider.get(), shareLinkInteractorProvider.get(), preferencesProvider.get(), locationInteractorProvider.get());
  }

  /**
   * Takes javax.inject providers and adapts each one with Providers.asDaggerProvider before
   * building the factory. The parameter positions map one to one onto the constructor's.
   */
  public static PlacesStore_Factory create(
      javax.inject.Provider<RestaurantInteractor> restaurantInteractorProvider,
      javax.inject.Provider<MapAvailableChecker> mapAvailableCheckerProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<WindowUtils> windowUtilsProvider,
      javax.inject.Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      javax.inject.Provider<SuggestPlaceToPlaceFilter> suggestPlaceToPlaceFilterProvider,
      javax.inject.Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider,
      javax.inject.Provider<ShareLinkInteractor> shareLinkInteractorProvider,
      javax.inject.Provider<Preferences> preferencesProvider,
      javax.inject.Provider<LocationInteractor> locationInteractorProvider) {
    // Each argument is wrapped in the same position it arrived in, so no provider is reordered on
    // the way to the constructor.
    return new PlacesStore_Factory(Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(mapAvailableCheckerProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(windowUtilsProvider), Providers.asDaggerProvider(filterAndSortingInteractorProvider), Providers.asDaggerProvider(suggestPlaceToPlaceFilterProvider), Providers.asDaggerProvider(restaurantsToPlaceWidgetsProvider), Providers.asDaggerProvider(shareLinkInteractorProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(locationInteractorProvider));
  }

  /**
   * Takes providers that are already of the dagger.internal type and passes them straight through
   * without wrapping.
   */
  public static PlacesStore_Factory create(
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<MapAvailableChecker> mapAvailableCheckerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<WindowUtils> windowUtilsProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<SuggestPlaceToPlaceFilter> suggestPlaceToPlaceFilterProvider,
      Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider,
      Provider<ShareLinkInteractor> shareLinkInteractorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<LocationInteractor> locationInteractorProvider) {
    return new PlacesStore_Factory(restaurantInteractorProvider, mapAvailableCheckerProvider, resourceProvider, windowUtilsProvider, filterAndSortingInteractorProvider, suggestPlaceToPlaceFilterProvider, restaurantsToPlaceWidgetsProvider, shareLinkInteractorProvider, preferencesProvider, locationInteractorProvider);
  }

  /**
   * Lets callers build a PlacesStore from dependencies they already hold, with no providers
   * involved. get() uses it as well, so both paths construct the store the same way.
   */
  public static PlacesStore newInstance(RestaurantInteractor restaurantInteractor,
      MapAvailableChecker mapAvailableChecker, ResourceProvider resourceProvider,
      WindowUtils windowUtils, FilterAndSortingInteractor filterAndSortingInteractor,
      SuggestPlaceToPlaceFilter suggestPlaceToPlaceFilter,
      RestaurantsToPlaceWidgets restaurantsToPlaceWidgets,
      ShareLinkInteractor shareLinkInteractor, Preferences preferences,
      LocationInteractor locationInteractor) {
    // The argument order here must follow the PlacesStore constructor's parameter order.
    return new PlacesStore(restaurantInteractor, mapAvailableChecker, resourceProvider, windowUtils, filterAndSortingInteractor, suggestPlaceToPlaceFilter, restaurantsToPlaceWidgets, shareLinkInteractor, preferences, locationInteractor);
  }
}
