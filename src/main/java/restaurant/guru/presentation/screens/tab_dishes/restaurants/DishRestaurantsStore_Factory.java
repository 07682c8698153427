/*
 * Assembles DishRestaurantsStore from ten dependency providers plus a ParentSearchTab the caller
 * passes in. Construction only stores the providers, and each get call reads every provider once
 * and passes the values, with the tab, to newInstance, which invokes the store's constructor. It
 * does not implement Dagger's no-argument Factory interface, because get needs the tab;
 * DishRestaurantsStore_Factory_Impl wraps it to serve DishRestaurantsStore.Factory. The create
 * overload for javax.inject providers converts each provider to Dagger's type, so both overloads
 * build the same object.
 */
package restaurant.guru.presentation.screens.tab_dishes.restaurants;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.Preferences;
import restaurant.guru.domain.FilterAndSortingInteractor;
import restaurant.guru.domain.LocationInteractor;
import restaurant.guru.domain.RestaurantInteractor;
import restaurant.guru.domain.ShareLinkInteractor;
import restaurant.guru.presentation.mapper.places.RestaurantsToPlaceWidgets;
import restaurant.guru.presentation.mapper.places.SuggestPlaceToPlaceFilter;
import restaurant.guru.presentation.screens.tabs.ParentSearchTab;
import restaurant.guru.utils.map.MapAvailableChecker;
import restaurant.guru.utils.resources.ResourceProvider;
import restaurant.guru.utils.resources.WindowUtils;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DishRestaurantsStore_Factory {
  // Each of the ten provider fields is final and is read once per get call. Whether a read yields
  // a shared or a new object depends on that provider's binding.
  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<MapAvailableChecker> mapAvailableCheckerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<WindowUtils> windowUtilsProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider;

  private final Provider<SuggestPlaceToPlaceFilter> suggestPlaceToPlaceFilterProvider;

  private final Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider;

  private final Provider<ShareLinkInteractor> shareLinkInteractorProvider;

  // Preferences is the last field and the last constructor parameter here. newInstance, however,
  // places ParentSearchTab before it, so the argument order differs between this constructor and
  // the store's.
  private final Provider<Preferences> preferencesProvider;

  // Stores the ten providers without calling them, so no dependency is created until get runs.
  public DishRestaurantsStore_Factory(Provider<RestaurantInteractor> restaurantInteractorProvider,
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

  // The ParentSearchTab comes from the caller rather than from a provider. It is forwarded
  // unchecked, so a null tab reaches the store constructor as null.
  public DishRestaurantsStore get(ParentSearchTab parentSearchTab) {
    // Arguments are evaluated left to right, so the providers are queried from
    // restaurantInteractor through shareLinkInteractor, the tab is inserted as given, and
    // preferences is read last. A provider that throws stops construction before any later
    // provider is touched.
    return newInstance(restaurantInteractorProvider.get(), mapAvailableCheckerProvider.get(), resourceProvider.get(), windowUtilsProvider.get(), locationInteractorProvider.get(), filterAndSortingInteractorProvider.get(), suggestPlaceToPlaceFilterProvider.get(), restaurantsToPlaceWidgetsProvider.get(), shareLinkInteractorProvider.get(), parentSearchTab, preferencesProvider.get());
  }

  // Adapts each javax.inject.Provider with Providers.asDaggerProvider, then calls the constructor,
  // giving the same result as the other overload.
  public static DishRestaurantsStore_Factory create(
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
    return new DishRestaurantsStore_Factory(Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(mapAvailableCheckerProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(windowUtilsProvider), Providers.asDaggerProvider(locationInteractorProvider), Providers.asDaggerProvider(filterAndSortingInteractorProvider), Providers.asDaggerProvider(suggestPlaceToPlaceFilterProvider), Providers.asDaggerProvider(restaurantsToPlaceWidgetsProvider), Providers.asDaggerProvider(shareLinkInteractorProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  // Takes Dagger providers directly, so no adaptation is needed.
  public static DishRestaurantsStore_Factory create(
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<MapAvailableChecker> mapAvailableCheckerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<WindowUtils> windowUtilsProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<SuggestPlaceToPlaceFilter> suggestPlaceToPlaceFilterProvider,
      Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider,
      Provider<ShareLinkInteractor> shareLinkInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new DishRestaurantsStore_Factory(restaurantInteractorProvider, mapAvailableCheckerProvider, resourceProvider, windowUtilsProvider, locationInteractorProvider, filterAndSortingInteractorProvider, suggestPlaceToPlaceFilterProvider, restaurantsToPlaceWidgetsProvider, shareLinkInteractorProvider, preferencesProvider);
  }

  // Static path for callers that already hold every dependency. It bypasses all providers and maps
  // its eleven arguments one-to-one onto the DishRestaurantsStore constructor, with
  // parentSearchTab tenth and preferences eleventh.
  public static DishRestaurantsStore newInstance(RestaurantInteractor restaurantInteractor,
      MapAvailableChecker mapAvailableChecker, ResourceProvider resourceProvider,
      WindowUtils windowUtils, LocationInteractor locationInteractor,
      FilterAndSortingInteractor filterAndSortingInteractor,
      SuggestPlaceToPlaceFilter suggestPlaceToPlaceFilter,
      RestaurantsToPlaceWidgets restaurantsToPlaceWidgets,
      ShareLinkInteractor shareLinkInteractor, ParentSearchTab parentSearchTab,
      Preferences preferences) {
    return new DishRestaurantsStore(restaurantInteractor, mapAvailableChecker, resourceProvider, windowUtils, locationInteractor, filterAndSortingInteractor, suggestPlaceToPlaceFilter, restaurantsToPlaceWidgets, shareLinkInteractor, parentSearchTab, preferences);
  }
}
