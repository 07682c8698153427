/*
 * Builds BestPlacesStore objects from ten injected dependencies through Dagger's Factory
 * interface. The create overloads store the providers. Each get call resolves every provider in
 * field order and passes the results to newInstance, which calls the store constructor. Unlike the
 * search store factory, no caller argument is needed, so get has no parameters.
 */
package restaurant.guru.presentation.screens.tab_best.store;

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

public final class BestPlacesStore_Factory implements Factory<BestPlacesStore> {
  /**
   * Each provider is resolved only inside get, so construction of this factory does not touch any
   * dependency.
   */
  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<MapAvailableChecker> mapAvailableCheckerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<WindowUtils> windowUtilsProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider;

  private final Provider<SuggestPlaceToPlaceFilter> suggestPlaceToPlaceFilterProvider;

  private final Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider;

  private final Provider<ShareLinkInteractor> shareLinkInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The constructor, both create overloads and newInstance must list the ten dependencies in the
   * same order, because every hand-off is positional.
   */
  public BestPlacesStore_Factory(Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<MapAvailableChecker> mapAvailableCheckerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<WindowUtils> windowUtilsProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<SuggestPlaceToPlaceFilter> suggestPlaceToPlaceFilterProvider,
      Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider,
      Provider<ShareLinkInteractor> shareLinkInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    this.restaurantInteractorProvider = restaurantInteractorProvider;
    this.mapAvailableCheckerProvider = mapAvailableCheckerProvider;
    this.resourceProvider = resourceProvider;
    this.windowUtilsProvider = windowUtilsProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.filterAndSortingInteractorProvider = filterAndSortingInteractorProvider;
    this.suggestPlaceToPlaceFilterProvider = suggestPlaceToPlaceFilterProvider;
    this.restaurantsToPlaceWidgetsProvider = restaurantsToPlaceWidgetsProvider;
    this.shareLinkInteractorProvider = shareLinkInteractorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Calls all ten providers on every invocation. Whether the resulting objects are shared across
   * stores depends on how each provider was bound.
   */
  @Override
  public BestPlacesStore get() {
    return newInstance(restaurantInteractorProvider.get(), mapAvailableCheckerProvider.get(), resourceProvider.get(), windowUtilsProvider.get(), locationInteractorProvider.get(), filterAndSortingInteractorProvider.get(), suggestPlaceToPlaceFilterProvider.get(), restaurantsToPlaceWidgetsProvider.get(), shareLinkInteractorProvider.get(), preferencesProvider.get());
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider before constructing the
   * factory. The overload used is chosen by the static types of the arguments.
   */
  public static BestPlacesStore_Factory create(
      javax.inject.Provider<RestaurantInteractor> restaurantInteractorProvider,
      javax.inject.Provider<MapAvailableChecker> mapAvailableCheckerProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<WindowUtils> windowUtilsProvider,
      javax.inject.Provider<LocationInteractor> locationInteractorProvider,
      javax.inject.Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      javax.inject.Provider<SuggestPlaceToPlaceFilter> suggestPlaceToPlaceFilterProvider,
      javax.inject.Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider,
      javax.inject.Provider<ShareLinkInteractor> shareLinkInteractorProvider,
      javax.inject.Provider<Preferences> preferencesProvider) {
    return new BestPlacesStore_Factory(Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(mapAvailableCheckerProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(windowUtilsProvider), Providers.asDaggerProvider(locationInteractorProvider), Providers.asDaggerProvider(filterAndSortingInteractorProvider), Providers.asDaggerProvider(suggestPlaceToPlaceFilterProvider), Providers.asDaggerProvider(restaurantsToPlaceWidgetsProvider), Providers.asDaggerProvider(shareLinkInteractorProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  /**
   * Takes dagger.internal providers directly, without wrapping them.
   */
  public static BestPlacesStore_Factory create(Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<MapAvailableChecker> mapAvailableCheckerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<WindowUtils> windowUtilsProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<SuggestPlaceToPlaceFilter> suggestPlaceToPlaceFilterProvider,
      Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider,
      Provider<ShareLinkInteractor> shareLinkInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new BestPlacesStore_Factory(restaurantInteractorProvider, mapAvailableCheckerProvider, resourceProvider, windowUtilsProvider, locationInteractorProvider, filterAndSortingInteractorProvider, suggestPlaceToPlaceFilterProvider, restaurantsToPlaceWidgetsProvider, shareLinkInteractorProvider, preferencesProvider);
  }

  /**
   * Passes the ten dependencies positionally to the BestPlacesStore constructor, so reordering
   * that constructor's parameters requires matching changes here and in get.
   */
  public static BestPlacesStore newInstance(RestaurantInteractor restaurantInteractor,
      MapAvailableChecker mapAvailableChecker, ResourceProvider resourceProvider,
      WindowUtils windowUtils, LocationInteractor locationInteractor,
      FilterAndSortingInteractor filterAndSortingInteractor,
      SuggestPlaceToPlaceFilter suggestPlaceToPlaceFilter,
      RestaurantsToPlaceWidgets restaurantsToPlaceWidgets, ShareLinkInteractor shareLinkInteractor,
      Preferences preferences) {
    return new BestPlacesStore(restaurantInteractor, mapAvailableChecker, resourceProvider, windowUtils, locationInteractor, filterAndSortingInteractor, suggestPlaceToPlaceFilter, restaurantsToPlaceWidgets, shareLinkInteractor, preferences);
  }
}
