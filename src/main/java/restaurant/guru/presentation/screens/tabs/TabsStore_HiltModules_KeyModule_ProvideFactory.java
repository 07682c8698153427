/*
 * Supplies KeyModule's boolean map value through Dagger's Factory interface. get boxes the result
 * of KeyModule.provide. create returns one instance, which is created lazily inside the nested
 * holder class on first use.
 */
package restaurant.guru.presentation.screens.tabs;

import dagger.internal.Factory;

public final class TabsStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TabsStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TabsStore_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TabsStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new TabsStore_HiltModules_KeyModule_ProvideFactory();
  }
}
