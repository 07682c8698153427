/*
 * Supplies KeyModule's map value as one shared factory: create() returns the instance held by
 * InstanceHolder, and get() and provide() both return KeyModule.provide(), which is true.
 */
package restaurant.guru.presentation.screens.login;

import dagger.internal.Factory;

public final class LoginStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginStore_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialised, which happens once, on the first create()
     * call.
     */
    static final LoginStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginStore_HiltModules_KeyModule_ProvideFactory();
  }
}
