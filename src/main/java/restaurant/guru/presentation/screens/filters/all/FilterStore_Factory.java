/*
 * Builds FilterStore objects from five injected dependencies plus a ParentSearchTab and an int
 * position given at call time. The providers live in final fields set once by the constructor. get
 * pulls a value from each provider in field order and hands them, with the call-time arguments, to
 * newInstance, which calls the FilterStore constructor. The create overloads build the factory
 * from either javax.inject or Dagger providers, converting the former so the fields always hold
 * the Dagger type.
 */
package restaurant.guru.presentation.screens.filters.all;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.FilterAndSortingInteractor;
import restaurant.guru.domain.RestaurantInteractor;
import restaurant.guru.presentation.mapper.places.PlaceFilterToFilterWidgetMapper;
import restaurant.guru.presentation.screens.tabs.ParentSearchTab;
import restaurant.guru.presentation.utils.filter.FilterUpdater;
import restaurant.guru.utils.resources.ResourceProvider;

public final class FilterStore_Factory {
  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider;

  private final Provider<PlaceFilterToFilterWidgetMapper> placeFilterToFilterWidgetMapperProvider;

  private final Provider<FilterUpdater> filterUpdaterProvider;

  /**
   * Holds a Provider of ResourceProvider, not the instance itself; get on it yields the value
   * handed to each new store.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public FilterStore_Factory(Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<PlaceFilterToFilterWidgetMapper> placeFilterToFilterWidgetMapperProvider,
      Provider<FilterUpdater> filterUpdaterProvider, Provider<ResourceProvider> resourceProvider) {
    this.restaurantInteractorProvider = restaurantInteractorProvider;
    this.filterAndSortingInteractorProvider = filterAndSortingInteractorProvider;
    this.placeFilterToFilterWidgetMapperProvider = placeFilterToFilterWidgetMapperProvider;
    this.filterUpdaterProvider = filterUpdaterProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * The int argument becomes the store's position. For example, get(tab, 0) and then get(tab, 1)
   * yield two separate stores with positions 0 and 1. Each call queries all five providers again,
   * so whether the two stores share a dependency depends on that provider's scope.
   */
  public FilterStore get(ParentSearchTab tab, int index) {
    return newInstance(restaurantInteractorProvider.get(), filterAndSortingInteractorProvider.get(), placeFilterToFilterWidgetMapperProvider.get(), filterUpdaterProvider.get(), resourceProvider.get(), tab, index);
  }

  public static FilterStore_Factory create(
      javax.inject.Provider<RestaurantInteractor> restaurantInteractorProvider,
      javax.inject.Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      javax.inject.Provider<PlaceFilterToFilterWidgetMapper> placeFilterToFilterWidgetMapperProvider,
      javax.inject.Provider<FilterUpdater> filterUpdaterProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider, so both overloads end
    // up with Dagger-typed fields.
    return new FilterStore_Factory(Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(filterAndSortingInteractorProvider), Providers.asDaggerProvider(placeFilterToFilterWidgetMapperProvider), Providers.asDaggerProvider(filterUpdaterProvider), Providers.asDaggerProvider(resourceProvider));
  }

  public static FilterStore_Factory create(
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<PlaceFilterToFilterWidgetMapper> placeFilterToFilterWidgetMapperProvider,
      Provider<FilterUpdater> filterUpdaterProvider, Provider<ResourceProvider> resourceProvider) {
    return new FilterStore_Factory(restaurantInteractorProvider, filterAndSortingInteractorProvider, placeFilterToFilterWidgetMapperProvider, filterUpdaterProvider, resourceProvider);
  }

  /**
   * Arguments are forwarded by position, so their order must match the FilterStore constructor.
   * This path skips the providers entirely.
   */
  public static FilterStore newInstance(RestaurantInteractor restaurantInteractor,
      FilterAndSortingInteractor filterAndSortingInteractor,
      PlaceFilterToFilterWidgetMapper placeFilterToFilterWidgetMapper,
      FilterUpdater filterUpdater, ResourceProvider resourceProvider,
      ParentSearchTab parentSearchTab, int position) {
    return new FilterStore(restaurantInteractor, filterAndSortingInteractor, placeFilterToFilterWidgetMapper, filterUpdater, resourceProvider, parentSearchTab, position);
  }
}
