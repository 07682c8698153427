/*
 * Adapts HomeStore_Factory to the HomeStore.Factory interface, where create(anyCity) forwards to
 * the delegate's get. Both static methods wrap one new adapter in an InstanceFactory, so every
 * lookup returns that same adapter.
 */
package restaurant.guru.presentation.screens.tab_home;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HomeStore_Factory_Impl implements HomeStore.Factory {
  private final HomeStore_Factory delegateFactory;

  HomeStore_Factory_Impl(HomeStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeStore create(Long anyCity) {
    return delegateFactory.get(anyCity);
  }

  public static Provider<HomeStore.Factory> create(HomeStore_Factory delegateFactory) {
    return InstanceFactory.create(new HomeStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<HomeStore.Factory> createFactoryProvider(
      HomeStore_Factory delegateFactory) {
    return InstanceFactory.create(new HomeStore_Factory_Impl(delegateFactory));
  }
}
