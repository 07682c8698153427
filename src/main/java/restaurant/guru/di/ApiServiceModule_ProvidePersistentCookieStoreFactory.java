/*
 * Creates a PersistentCookieStore backed by the app Preferences. get() asks the preferences
 * provider for an instance and passes it to ApiServiceModule.providePersistentCookieStore. The
 * factory keeps no reference to the stores it returns, so every get() call runs the module method
 * again.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.Preferences;
import restaurant.guru.data.remoteDataSource.cookie.PersistentCookieStore;

public final class ApiServiceModule_ProvidePersistentCookieStoreFactory implements Factory<PersistentCookieStore> {
  private final ApiServiceModule module;

  private final Provider<Preferences> preferencesProvider;

  public ApiServiceModule_ProvidePersistentCookieStoreFactory(ApiServiceModule module,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PersistentCookieStore get() {
    return providePersistentCookieStore(module, preferencesProvider.get());
  }

  /**
   * Accepts a javax.inject provider and converts it with Providers.asDaggerProvider before storing
   * it.
   */
  public static ApiServiceModule_ProvidePersistentCookieStoreFactory create(
      ApiServiceModule module, javax.inject.Provider<Preferences> preferencesProvider) {
    return new ApiServiceModule_ProvidePersistentCookieStoreFactory(module, Providers.asDaggerProvider(preferencesProvider));
  }

  public static ApiServiceModule_ProvidePersistentCookieStoreFactory create(
      ApiServiceModule module, Provider<Preferences> preferencesProvider) {
    return new ApiServiceModule_ProvidePersistentCookieStoreFactory(module, preferencesProvider);
  }

  /**
   * Throws instead of returning null when the module yields no store.
   */
  public static PersistentCookieStore providePersistentCookieStore(ApiServiceModule instance,
      Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePersistentCookieStore(preferences));
  }
}
