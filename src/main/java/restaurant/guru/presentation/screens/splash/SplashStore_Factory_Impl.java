/*
 * Adapts SplashStore_Factory to the SplashStore.Factory interface, so code holding only an
 * IntentData can get a SplashStore. The create method forwards that IntentData to the delegate's
 * get, which adds the injected dependencies.
 */
package restaurant.guru.presentation.screens.splash;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.splash.shared.IntentData;

public final class SplashStore_Factory_Impl implements SplashStore.Factory {
  private final SplashStore_Factory delegateFactory;

  SplashStore_Factory_Impl(SplashStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SplashStore create(IntentData intentData) {
    return delegateFactory.get(intentData);
  }

  /**
   * Both static methods wrap one new adapter in InstanceFactory, so every get on the returned
   * provider yields that same adapter.
   */
  public static Provider<SplashStore.Factory> create(SplashStore_Factory delegateFactory) {
    return InstanceFactory.create(new SplashStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SplashStore.Factory> createFactoryProvider(
      SplashStore_Factory delegateFactory) {
    return InstanceFactory.create(new SplashStore_Factory_Impl(delegateFactory));
  }
}
