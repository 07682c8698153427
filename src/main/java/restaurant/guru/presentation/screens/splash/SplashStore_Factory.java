/*
 * Builds SplashStore instances from two injected providers plus an IntentData supplied by the
 * caller. The get method reads each provider on every call and then hands both values and the
 * IntentData to newInstance.
 */
package restaurant.guru.presentation.screens.splash;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.SplashInteractor;
import restaurant.guru.presentation.screens.splash.shared.IntentData;
import restaurant.guru.utils.resources.ResourceProvider;

public final class SplashStore_Factory {
  private final Provider<SplashInteractor> splashInteractorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public SplashStore_Factory(Provider<SplashInteractor> splashInteractorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.splashInteractorProvider = splashInteractorProvider;
    this.resourceProvider = resourceProvider;
  }

  public SplashStore get(IntentData intentData) {
    return newInstance(splashInteractorProvider.get(), resourceProvider.get(), intentData);
  }

  public static SplashStore_Factory create(
      javax.inject.Provider<SplashInteractor> splashInteractorProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider) {
    // Wraps the javax providers with Providers.asDaggerProvider, so both create overloads produce
    // the same field types.
    return new SplashStore_Factory(Providers.asDaggerProvider(splashInteractorProvider), Providers.asDaggerProvider(resourceProvider));
  }

  public static SplashStore_Factory create(Provider<SplashInteractor> splashInteractorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SplashStore_Factory(splashInteractorProvider, resourceProvider);
  }

  /**
   * Argument order follows the SplashStore constructor, with the caller's IntentData last.
   */
  public static SplashStore newInstance(SplashInteractor splashInteractor,
      ResourceProvider resourceProvider, IntentData intentData) {
    return new SplashStore(splashInteractor, resourceProvider, intentData);
  }
}
