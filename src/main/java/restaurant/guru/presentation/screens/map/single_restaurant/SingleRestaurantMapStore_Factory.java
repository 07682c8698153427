/*
 * Builds SingleRestaurantMapStore instances that combine five injected dependencies with two
 * per-call values, the tab and the restaurant id. The providers are held as fields and read on
 * every get() call. The caller's values are appended last, and everything goes through newInstance
 * to the constructor. Because get() takes arguments, the class is not a Factory itself;
 * SingleRestaurantMapStore_Factory_Impl exposes it as SingleRestaurantMapStore.Factory.
 */
package restaurant.guru.presentation.screens.map.single_restaurant;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.FilterAndSortingInteractor;
import restaurant.guru.domain.LocationInteractor;
import restaurant.guru.domain.RestaurantInteractor;
import restaurant.guru.domain.ShareLinkInteractor;
import restaurant.guru.presentation.mapper.places.RestaurantsToPlaceWidgets;
import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

public final class SingleRestaurantMapStore_Factory {
  /**
   * The five provider fields are set once in the constructor and read only in get(), so each new
   * store receives whatever its providers return at that moment.
   */
  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider;

  private final Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider;

  private final Provider<ShareLinkInteractor> shareLinkInteractorProvider;

  public SingleRestaurantMapStore_Factory(
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<ShareLinkInteractor> shareLinkInteractorProvider) {
    this.restaurantInteractorProvider = restaurantInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.restaurantsToPlaceWidgetsProvider = restaurantsToPlaceWidgetsProvider;
    this.filterAndSortingInteractorProvider = filterAndSortingInteractorProvider;
    this.shareLinkInteractorProvider = shareLinkInteractorProvider;
  }

  public SingleRestaurantMapStore get(ParentSearchTab tab, long restaurantId) {
    // Providers are read in declaration order and the caller's values are appended. For example,
    // get(tab, 42L) yields a store built with the five provided dependencies, then tab, then 42L.
    // restaurantId is a primitive long, so it is never null, but no range check happens here.
    return newInstance(restaurantInteractorProvider.get(), locationInteractorProvider.get(), restaurantsToPlaceWidgetsProvider.get(), filterAndSortingInteractorProvider.get(), shareLinkInteractorProvider.get(), tab, restaurantId);
  }

  public static SingleRestaurantMapStore_Factory create(
      javax.inject.Provider<RestaurantInteractor> restaurantInteractorProvider,
      javax.inject.Provider<LocationInteractor> locationInteractorProvider,
      javax.inject.Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider,
      javax.inject.Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      javax.inject.Provider<ShareLinkInteractor> shareLinkInteractorProvider) {
    // Converts each javax.inject.Provider to the dagger.internal.Provider type the constructor
    // takes, keeping the five arguments in the same order.
    return new SingleRestaurantMapStore_Factory(Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(locationInteractorProvider), Providers.asDaggerProvider(restaurantsToPlaceWidgetsProvider), Providers.asDaggerProvider(filterAndSortingInteractorProvider), Providers.asDaggerProvider(shareLinkInteractorProvider));
  }

  public static SingleRestaurantMapStore_Factory create(
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<ShareLinkInteractor> shareLinkInteractorProvider) {
    return new SingleRestaurantMapStore_Factory(restaurantInteractorProvider, locationInteractorProvider, restaurantsToPlaceWidgetsProvider, filterAndSortingInteractorProvider, shareLinkInteractorProvider);
  }

  /**
   * Static, so a caller holding concrete dependencies can build a store directly; the five
   * dependencies come first and tab and restaurantId last, matching the constructor.
   */
  public static SingleRestaurantMapStore newInstance(RestaurantInteractor restaurantInteractor,
      LocationInteractor locationInteractor,
      RestaurantsToPlaceWidgets restaurantsToPlaceWidgets,
      FilterAndSortingInteractor filterAndSortingInteractor,
      ShareLinkInteractor shareLinkInteractor, ParentSearchTab tab, long restaurantId) {
    return new SingleRestaurantMapStore(restaurantInteractor, locationInteractor, restaurantsToPlaceWidgets, filterAndSortingInteractor, shareLinkInteractor, tab, restaurantId);
  }
}
