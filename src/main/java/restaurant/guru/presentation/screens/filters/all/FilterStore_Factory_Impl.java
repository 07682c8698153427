/*
 * Adapts FilterStore_Factory to FilterStore.Factory, forwarding each create(tab, position) to the
 * delegate's get. Both static methods wrap a single new adapter in an InstanceFactory, whose
 * provider returns that same adapter each time. They differ only in the declared Provider type.
 */
package restaurant.guru.presentation.screens.filters.all;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

public final class FilterStore_Factory_Impl implements FilterStore.Factory {
  private final FilterStore_Factory delegateFactory;

  FilterStore_Factory_Impl(FilterStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FilterStore create(ParentSearchTab parentSearchTab, int position) {
    return delegateFactory.get(parentSearchTab, position);
  }

  public static Provider<FilterStore.Factory> create(FilterStore_Factory delegateFactory) {
    return InstanceFactory.create(new FilterStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FilterStore.Factory> createFactoryProvider(
      FilterStore_Factory delegateFactory) {
    return InstanceFactory.create(new FilterStore_Factory_Impl(delegateFactory));
  }
}
