/*
 * Builds HomeRestaurantsStore instances from ten injected dependencies plus two values chosen per
 * call, isClosed and collectionSlug. One Dagger Provider per dependency is stored at construction.
 * get reads every provider at call time, then passes the results and the two call values to
 * newInstance, which invokes the HomeRestaurantsStore constructor in the same positional order.
 * The static create overloads either wrap javax.inject providers with Providers.asDaggerProvider
 * or store dagger.internal providers as given. HomeRestaurantsStore_Factory_Impl exposes get
 * through the HomeRestaurantsStore.Factory interface.
 */
package restaurant.guru.presentation.screens.tab_home.restaurants;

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

public final class HomeRestaurantsStore_Factory {
  /**
   * The fields hold providers rather than instances, so nothing is resolved until get runs. Each
   * get call asks all ten providers again, and whether that yields a shared or a new object
   * depends on each provider's own binding.
   */
  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<MapAvailableChecker> mapAvailableCheckerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<WindowUtils> windowUtilsProvider;

  private final Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider;

  private final Provider<SuggestPlaceToPlaceFilter> suggestPlaceToPlaceFilterProvider;

  private final Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider;

  private final Provider<ShareLinkInteractor> shareLinkInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  /**
   * Stores the ten providers without checks. A null provider is accepted here and only fails when
   * get calls it.
   */
  public HomeRestaurantsStore_Factory(Provider<RestaurantInteractor> restaurantInteractorProvider,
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

  /**
   * All ten providers are read before the store is built, so a provider that throws aborts
   * creation and no store is produced. isClosed and collectionSlug go last and unchanged, and this
   * class places no check on collectionSlug, so null passes through.
   */
  public HomeRestaurantsStore get(boolean isClosed, String collectionSlug) {
    return newInstance(restaurantInteractorProvider.get(), mapAvailableCheckerProvider.get(), resourceProvider.get(), windowUtilsProvider.get(), filterAndSortingInteractorProvider.get(), suggestPlaceToPlaceFilterProvider.get(), restaurantsToPlaceWidgetsProvider.get(), shareLinkInteractorProvider.get(), preferencesProvider.get(), locationInteractorProvider.get(), isClosed, collectionSlug);
  }

  /**
   * This overload is for javax.inject providers. Each of the ten is adapted with
   * Providers.asDaggerProvider so it fits the dagger.internal.Provider fields, and the argument
   * order stays the same as the constructor's.
   */
  public static HomeRestaurantsStore_Factory create(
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
    return new HomeRestaurantsStore_Factory(Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(mapAvailableCheckerProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(windowUtilsProvider), Providers.asDaggerProvider(filterAndSortingInteractorProvider), Providers.asDaggerProvider(suggestPlaceToPlaceFilterProvider), Providers.asDaggerProvider(restaurantsToPlaceWidgetsProvider), Providers.asDaggerProvider(shareLinkInteractorProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(locationInteractorProvider));
  }

  /**
   * This overload takes providers that are already of the dagger.internal type and passes them
   * straight to the constructor with no adaptation.
   */
  public static HomeRestaurantsStore_Factory create(
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<MapAvailableChecker> mapAvailableCheckerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<WindowUtils> windowUtilsProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<SuggestPlaceToPlaceFilter> suggestPlaceToPlaceFilterProvider,
      Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider,
      Provider<ShareLinkInteractor> shareLinkInteractorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<LocationInteractor> locationInteractorProvider) {
    return new HomeRestaurantsStore_Factory(restaurantInteractorProvider, mapAvailableCheckerProvider, resourceProvider, windowUtilsProvider, filterAndSortingInteractorProvider, suggestPlaceToPlaceFilterProvider, restaurantsToPlaceWidgetsProvider, shareLinkInteractorProvider, preferencesProvider, locationInteractorProvider);
  }

  /**
   * Builds the store from dependencies that are already resolved, and it is the one place where
   * get reaches the HomeRestaurantsStore constructor. Arguments are positional, so the trailing
   * boolean isClosed must stay before the String collectionSlug.
   */
  public static HomeRestaurantsStore newInstance(RestaurantInteractor restaurantInteractor,
      MapAvailableChecker mapAvailableChecker, ResourceProvider resourceProvider,
      WindowUtils windowUtils, FilterAndSortingInteractor filterAndSortingInteractor,
      SuggestPlaceToPlaceFilter suggestPlaceToPlaceFilter,
      RestaurantsToPlaceWidgets restaurantsToPlaceWidgets,
      ShareLinkInteractor shareLinkInteractor, Preferences preferences,
      LocationInteractor locationInteractor, boolean isClosed, String collectionSlug) {
    return new HomeRestaurantsStore(restaurantInteractor, mapAvailableChecker, resourceProvider, windowUtils, filterAndSortingInteractor, suggestPlaceToPlaceFilter, restaurantsToPlaceWidgets, shareLinkInteractor, preferences, locationInteractor, isClosed, collectionSlug);
  }
}
