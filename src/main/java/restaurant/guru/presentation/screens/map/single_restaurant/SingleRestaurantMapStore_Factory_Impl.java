/*
 * Adapts SingleRestaurantMapStore_Factory to the SingleRestaurantMapStore.Factory interface.
 * create(tab, restaurantId) forwards to the delegate's get. Each static method wraps one new
 * adapter in an InstanceFactory, so that provider always returns the same adapter.
 */
package restaurant.guru.presentation.screens.map.single_restaurant;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

public final class SingleRestaurantMapStore_Factory_Impl implements SingleRestaurantMapStore.Factory {
  private final SingleRestaurantMapStore_Factory delegateFactory;

  /**
   * Package-private, so code outside this package gets the adapter through the static methods.
   */
  SingleRestaurantMapStore_Factory_Impl(SingleRestaurantMapStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SingleRestaurantMapStore create(ParentSearchTab tab, long restaurantId) {
    return delegateFactory.get(tab, restaurantId);
  }

  public static Provider<SingleRestaurantMapStore.Factory> create(
      SingleRestaurantMapStore_Factory delegateFactory) {
    return InstanceFactory.create(new SingleRestaurantMapStore_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as create(SingleRestaurantMapStore_Factory), but typed as dagger.internal.Provider
   * instead of javax.inject.Provider.
   */
  public static dagger.internal.Provider<SingleRestaurantMapStore.Factory> createFactoryProvider(
      SingleRestaurantMapStore_Factory delegateFactory) {
    return InstanceFactory.create(new SingleRestaurantMapStore_Factory_Impl(delegateFactory));
  }
}
