/*
 * Supplies KeyModule's map value as one shared factory: create() returns the instance held by
 * InstanceHolder, and get() and provide() both return KeyModule.provide(), which is true.
 */
package restaurant.guru.presentation.screens.map.point;

import dagger.internal.Factory;

public final class PointStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PointStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PointStore_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialised on the first create() call.
     */
    static final PointStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointStore_HiltModules_KeyModule_ProvideFactory();
  }
}
