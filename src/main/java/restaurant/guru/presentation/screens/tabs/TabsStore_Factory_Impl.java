/*
 * Implements TabsStore.Factory by forwarding create(tab, data) to a TabsStore_Factory, so code
 * that holds only the interface can build a TabsStore with arguments known at runtime. Both static
 * methods wrap a single Impl in InstanceFactory, so every lookup through the returned provider
 * yields that same factory object.
 */
package restaurant.guru.presentation.screens.tabs;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.base.BottomTab;
import restaurant.guru.presentation.screens.splash.shared.IntentData;

public final class TabsStore_Factory_Impl implements TabsStore.Factory {
  private final TabsStore_Factory delegateFactory;

  TabsStore_Factory_Impl(TabsStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TabsStore create(BottomTab tab, IntentData data) {
    return delegateFactory.get(tab, data);
  }

  public static Provider<TabsStore.Factory> create(TabsStore_Factory delegateFactory) {
    return InstanceFactory.create(new TabsStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TabsStore.Factory> createFactoryProvider(
      TabsStore_Factory delegateFactory) {
    return InstanceFactory.create(new TabsStore_Factory_Impl(delegateFactory));
  }
}
