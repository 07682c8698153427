/*
 * Adapts FilterDetailsStore_Factory to the FilterDetailsStore.Factory interface. Callers pass only
 * the tab and slug, and the delegate supplies the interactors.
 */
package restaurant.guru.presentation.screens.filters.filter_detail;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

public final class FilterDetailsStore_Factory_Impl implements FilterDetailsStore.Factory {
  private final FilterDetailsStore_Factory delegateFactory;

  FilterDetailsStore_Factory_Impl(FilterDetailsStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Forwards both arguments unchanged; the delegate calls new, so every call yields a separate
   * store.
   */
  @Override
  public FilterDetailsStore create(ParentSearchTab initialTab, String slug) {
    return delegateFactory.get(initialTab, slug);
  }

  /**
   * Wraps one adapter in InstanceFactory, so every get on the returned provider returns that same
   * adapter.
   */
  public static Provider<FilterDetailsStore.Factory> create(
      FilterDetailsStore_Factory delegateFactory) {
    return InstanceFactory.create(new FilterDetailsStore_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create; only the declared provider type differs.
   */
  public static dagger.internal.Provider<FilterDetailsStore.Factory> createFactoryProvider(
      FilterDetailsStore_Factory delegateFactory) {
    return InstanceFactory.create(new FilterDetailsStore_Factory_Impl(delegateFactory));
  }
}
