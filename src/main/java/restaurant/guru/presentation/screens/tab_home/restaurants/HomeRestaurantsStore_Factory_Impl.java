/*
 * Adapts HomeRestaurantsStore_Factory to the HomeRestaurantsStore.Factory interface, forwarding
 * create(isClosed, collectionSlug) to the delegate's get with the arguments unchanged. The two
 * static methods differ only in their declared Provider type, javax.inject or dagger.internal.
 * Each wraps one new adapter in an InstanceFactory, which returns that same adapter on every get.
 */
package restaurant.guru.presentation.screens.tab_home.restaurants;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HomeRestaurantsStore_Factory_Impl implements HomeRestaurantsStore.Factory {
  private final HomeRestaurantsStore_Factory delegateFactory;

  HomeRestaurantsStore_Factory_Impl(HomeRestaurantsStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeRestaurantsStore create(boolean isClosed, String collectionSlug) {
    return delegateFactory.get(isClosed, collectionSlug);
  }

  public static Provider<HomeRestaurantsStore.Factory> create(
      HomeRestaurantsStore_Factory delegateFactory) {
    return InstanceFactory.create(new HomeRestaurantsStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<HomeRestaurantsStore.Factory> createFactoryProvider(
      HomeRestaurantsStore_Factory delegateFactory) {
    return InstanceFactory.create(new HomeRestaurantsStore_Factory_Impl(delegateFactory));
  }
}
