/*
 * Adapts FeatureStore_Factory to the FeatureStore.Factory interface, forwarding create to the
 * delegate's get with the same filter and tab. The two static methods each wrap one new adapter in
 * an InstanceFactory, whose provider hands back that same adapter on every get. They differ only
 * in the declared provider type.
 */
package restaurant.guru.presentation.screens.features.store;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Pair;

import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

public final class FeatureStore_Factory_Impl implements FeatureStore.Factory {
  private final FeatureStore_Factory delegateFactory;

  FeatureStore_Factory_Impl(FeatureStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FeatureStore create(Pair<String, String> currentFilter, ParentSearchTab parentSearchTab) {
    return delegateFactory.get(currentFilter, parentSearchTab);
  }

  public static Provider<FeatureStore.Factory> create(FeatureStore_Factory delegateFactory) {
    return InstanceFactory.create(new FeatureStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FeatureStore.Factory> createFactoryProvider(
      FeatureStore_Factory delegateFactory) {
    return InstanceFactory.create(new FeatureStore_Factory_Impl(delegateFactory));
  }
}
