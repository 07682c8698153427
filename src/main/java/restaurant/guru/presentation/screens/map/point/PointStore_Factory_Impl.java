/*
 * Adapts PointStore_Factory to the PointStore.Factory interface. create(mapPointResult, tab,
 * widgetInfo) forwards straight to the delegate's get. Each static method wraps a single new
 * adapter in an InstanceFactory, so every request on that provider returns the same adapter
 * object.
 */
package restaurant.guru.presentation.screens.map.point;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.places.models.MapWidgetInfo;
import restaurant.guru.presentation.screens.places.shared.MapPointResult;
import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

public final class PointStore_Factory_Impl implements PointStore.Factory {
  private final PointStore_Factory delegateFactory;

  /**
   * Package-private, so code outside this package reaches the adapter through the static methods.
   */
  PointStore_Factory_Impl(PointStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PointStore create(MapPointResult mapPointResult, ParentSearchTab tab,
      MapWidgetInfo widgetInfo) {
    // All three arguments pass through unchanged; building the PointStore, including reading the
    // interactor providers, happens in the delegate.
    return delegateFactory.get(mapPointResult, tab, widgetInfo);
  }

  public static Provider<PointStore.Factory> create(PointStore_Factory delegateFactory) {
    return InstanceFactory.create(new PointStore_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as create(PointStore_Factory), but typed as dagger.internal.Provider rather than
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<PointStore.Factory> createFactoryProvider(
      PointStore_Factory delegateFactory) {
    return InstanceFactory.create(new PointStore_Factory_Impl(delegateFactory));
  }
}
