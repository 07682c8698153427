/*
 * Adapts DishSearchStore_Factory to the DishSearchStore.Factory interface so callers can request a
 * store for a ParentSearchTab. create(tab) forwards to the delegate's get(tab), and both static
 * helpers wrap one adapter in an InstanceFactory, a provider that always returns that same
 * adapter.
 */
package restaurant.guru.presentation.screens.tab_dishes.search.store;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

public final class DishSearchStore_Factory_Impl implements DishSearchStore.Factory {
  private final DishSearchStore_Factory delegateFactory;

  DishSearchStore_Factory_Impl(DishSearchStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DishSearchStore create(ParentSearchTab tab) {
    return delegateFactory.get(tab);
  }

  public static Provider<DishSearchStore.Factory> create(DishSearchStore_Factory delegateFactory) {
    return InstanceFactory.create(new DishSearchStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DishSearchStore.Factory> createFactoryProvider(
      DishSearchStore_Factory delegateFactory) {
    return InstanceFactory.create(new DishSearchStore_Factory_Impl(delegateFactory));
  }
}
