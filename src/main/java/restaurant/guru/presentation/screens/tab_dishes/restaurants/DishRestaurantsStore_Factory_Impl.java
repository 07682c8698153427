/*
 * Adapts DishRestaurantsStore_Factory to the DishRestaurantsStore.Factory interface.
 * create(parentSearchTab) forwards to the delegate's get, which draws the other ten dependencies
 * from its providers.
 */
package restaurant.guru.presentation.screens.tab_dishes.restaurants;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DishRestaurantsStore_Factory_Impl implements DishRestaurantsStore.Factory {
  private final DishRestaurantsStore_Factory delegateFactory;

  DishRestaurantsStore_Factory_Impl(DishRestaurantsStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DishRestaurantsStore create(ParentSearchTab parentSearchTab) {
    return delegateFactory.get(parentSearchTab);
  }

  // Both static builders wrap one new Impl in an InstanceFactory, so each get on the returned
  // provider yields that same Impl. They differ only in returning the javax.inject or the Dagger
  // provider type.
  public static Provider<DishRestaurantsStore.Factory> create(
      DishRestaurantsStore_Factory delegateFactory) {
    return InstanceFactory.create(new DishRestaurantsStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DishRestaurantsStore.Factory> createFactoryProvider(
      DishRestaurantsStore_Factory delegateFactory) {
    return InstanceFactory.create(new DishRestaurantsStore_Factory_Impl(delegateFactory));
  }
}
