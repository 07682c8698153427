/*
 * Supplies the map value true for the SearchStore key binding by delegating to
 * KeyModule.provide(). create() returns one shared instance.
 */
package restaurant.guru.presentation.screens.tab_search.store;

import dagger.internal.Factory;

public final class SearchStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is autoboxed through Boolean.valueOf, so the cached Boolean.TRUE is
    // returned.
    return provide();
  }

  public static SearchStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchStore_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, when this holder is first initialized on the first create() call, even
   * under concurrent calls.
   */
  private static final class InstanceHolder {
    static final SearchStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchStore_HiltModules_KeyModule_ProvideFactory();
  }
}
