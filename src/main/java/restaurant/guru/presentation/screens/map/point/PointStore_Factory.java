/*
 * Builds PointStore instances from two kinds of input: the restaurant and filters interactors come
 * from providers held as fields, while mapPointResult, tab and widgetInfo are passed to get() by
 * each caller. Because get() needs these arguments, this class does not implement Factory;
 * PointStore_Factory_Impl exposes it as PointStore.Factory instead.
 */
package restaurant.guru.presentation.screens.map.point;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.FiltersInteractor;
import restaurant.guru.domain.RestaurantInteractor;
import restaurant.guru.presentation.screens.places.models.MapWidgetInfo;
import restaurant.guru.presentation.screens.places.shared.MapPointResult;
import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

public final class PointStore_Factory {
  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<FiltersInteractor> filtersInteractorProvider;

  public PointStore_Factory(Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<FiltersInteractor> filtersInteractorProvider) {
    this.restaurantInteractorProvider = restaurantInteractorProvider;
    this.filtersInteractorProvider = filtersInteractorProvider;
  }

  public PointStore get(MapPointResult mapPointResult, ParentSearchTab tab,
      MapWidgetInfo widgetInfo) {
    // Both interactor providers are read on every call, and the three caller arguments are
    // forwarded unchanged in the order the PointStore constructor expects.
    return newInstance(restaurantInteractorProvider.get(), filtersInteractorProvider.get(), mapPointResult, tab, widgetInfo);
  }

  public static PointStore_Factory create(
      javax.inject.Provider<RestaurantInteractor> restaurantInteractorProvider,
      javax.inject.Provider<FiltersInteractor> filtersInteractorProvider) {
    // Converts each javax.inject.Provider to the dagger.internal.Provider type the constructor
    // takes.
    return new PointStore_Factory(Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(filtersInteractorProvider));
  }

  public static PointStore_Factory create(
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<FiltersInteractor> filtersInteractorProvider) {
    return new PointStore_Factory(restaurantInteractorProvider, filtersInteractorProvider);
  }

  /**
   * The two injected interactors come first and the three per-call values last; this order must
   * match the PointStore constructor.
   */
  public static PointStore newInstance(RestaurantInteractor restaurantInteractor,
      FiltersInteractor filtersInteractor, MapPointResult mapPointResult, ParentSearchTab tab,
      MapWidgetInfo widgetInfo) {
    return new PointStore(restaurantInteractor, filtersInteractor, mapPointResult, tab, widgetInfo);
  }
}
