/*
 * Builds FilterDetailsStore objects from two injected interactors plus two values given on each
 * call: an initial tab and a slug. The interactor providers are stored once and queried on every
 * get, so each store receives whatever those providers return at that moment. The create overloads
 * accept either provider type. newInstance is the only place the store constructor is called, so a
 * change to that constructor needs matching edits here.
 */
package restaurant.guru.presentation.screens.filters.filter_detail;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.FilterAndSortingInteractor;
import restaurant.guru.domain.RestaurantInteractor;
import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

public final class FilterDetailsStore_Factory {
  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider;

  public FilterDetailsStore_Factory(
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider) {
    this.restaurantInteractorProvider = restaurantInteractorProvider;
    this.filterAndSortingInteractorProvider = filterAndSortingInteractorProvider;
  }

  /**
   * Resolves both providers on each call, then hands off to newInstance in constructor order:
   * restaurant interactor, filter interactor, tab, slug.
   */
  public FilterDetailsStore get(ParentSearchTab initialTab, String slug) {
    return newInstance(restaurantInteractorProvider.get(), filterAndSortingInteractorProvider.get(), initialTab, slug);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so the constructor only ever
   * stores Dagger's provider type.
   */
  public static FilterDetailsStore_Factory create(
      javax.inject.Provider<RestaurantInteractor> restaurantInteractorProvider,
      javax.inject.Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider) {
    return new FilterDetailsStore_Factory(Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(filterAndSortingInteractorProvider));
  }

  /**
   * Overload for providers that already have Dagger's type, so they are passed through without
   * wrapping.
   */
  public static FilterDetailsStore_Factory create(
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider) {
    return new FilterDetailsStore_Factory(restaurantInteractorProvider, filterAndSortingInteractorProvider);
  }

  /**
   * Static, so a caller that already holds both interactors can build a store without a factory
   * instance.
   */
  public static FilterDetailsStore newInstance(RestaurantInteractor restaurantInteractor,
      FilterAndSortingInteractor filterAndSortingInteractor, ParentSearchTab initialTab,
      String slug) {
    return new FilterDetailsStore(restaurantInteractor, filterAndSortingInteractor, initialTab, slug);
  }
}
