/*
 * Adapts BestSearchStore_Factory to the BestSearchStore.Factory interface by forwarding
 * create(place) to the delegate's get(place). Both static creators wrap one adapter in an
 * InstanceFactory, so the injected factory object is the same instance on every lookup.
 */
package restaurant.guru.presentation.screens.tab_best.search.store;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.domain.entity.search.SuggestPlace;

public final class BestSearchStore_Factory_Impl implements BestSearchStore.Factory {
  private final BestSearchStore_Factory delegateFactory;

  BestSearchStore_Factory_Impl(BestSearchStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BestSearchStore create(SuggestPlace suggestPlace) {
    return delegateFactory.get(suggestPlace);
  }

  /**
   * Returns the javax.inject view of the holder. createFactoryProvider below returns the
   * dagger.internal view of the same arrangement.
   */
  public static javax.inject.Provider<BestSearchStore.Factory> create(
      BestSearchStore_Factory delegateFactory) {
    return InstanceFactory.create(new BestSearchStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<BestSearchStore.Factory> createFactoryProvider(
      BestSearchStore_Factory delegateFactory) {
    return InstanceFactory.create(new BestSearchStore_Factory_Impl(delegateFactory));
  }
}
