/*
 * Adapts PlaceStore_Factory to the PlaceStore.Factory interface, so callers ask for a store with
 * only the restaurant id and tab while the delegate supplies the injected services.
 */
package restaurant.guru.presentation.screens.restaurant;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

public final class PlaceStore_Factory_Impl implements PlaceStore.Factory {
  private final PlaceStore_Factory delegateFactory;

  PlaceStore_Factory_Impl(PlaceStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlaceStore create(long restorauntId, ParentSearchTab searchTab) {
    return delegateFactory.get(restorauntId, searchTab);
  }

  /**
   * Both static creators wrap one new adapter in InstanceFactory, so the returned provider gives
   * that same adapter on every get.
   */
  public static Provider<PlaceStore.Factory> create(PlaceStore_Factory delegateFactory) {
    return InstanceFactory.create(new PlaceStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PlaceStore.Factory> createFactoryProvider(
      PlaceStore_Factory delegateFactory) {
    return InstanceFactory.create(new PlaceStore_Factory_Impl(delegateFactory));
  }
}
