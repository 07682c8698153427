/*
 * Adapts HomeSearchStore_Factory to the HomeSearchStore.Factory interface, with create(boolean)
 * forwarding straight to the delegate's get. Both static methods wrap one new adapter in
 * InstanceFactory, so every lookup through the returned provider hands back that same adapter; the
 * two differ only in the provider type they return.
 */
package restaurant.guru.presentation.screens.tab_home.search.store;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HomeSearchStore_Factory_Impl implements HomeSearchStore.Factory {
  private final HomeSearchStore_Factory delegateFactory;

  HomeSearchStore_Factory_Impl(HomeSearchStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeSearchStore create(boolean saveStateHandle) {
    return delegateFactory.get(saveStateHandle);
  }

  public static Provider<HomeSearchStore.Factory> create(HomeSearchStore_Factory delegateFactory) {
    return InstanceFactory.create(new HomeSearchStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<HomeSearchStore.Factory> createFactoryProvider(
      HomeSearchStore_Factory delegateFactory) {
    return InstanceFactory.create(new HomeSearchStore_Factory_Impl(delegateFactory));
  }
}
