/*
 * Exposes DishesStore_Factory through the DishesStore.Factory interface: create(tab) forwards to
 * the delegate's get(tab). Both static helpers wrap a single adapter in an InstanceFactory, a
 * provider that returns that same adapter on every call.
 */
package restaurant.guru.presentation.screens.tab_dishes.store;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

public final class DishesStore_Factory_Impl implements DishesStore.Factory {
  private final DishesStore_Factory delegateFactory;

  DishesStore_Factory_Impl(DishesStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DishesStore create(ParentSearchTab tab) {
    return delegateFactory.get(tab);
  }

  public static Provider<DishesStore.Factory> create(DishesStore_Factory delegateFactory) {
    return InstanceFactory.create(new DishesStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DishesStore.Factory> createFactoryProvider(
      DishesStore_Factory delegateFactory) {
    return InstanceFactory.create(new DishesStore_Factory_Impl(delegateFactory));
  }
}
