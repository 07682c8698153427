/*
 * Produces a java.net.CookieManager that ApiServiceModule builds on top of a PersistentCookieStore
 * from a provider. The store is fetched only when get() runs, so creating the factory does not
 * create or open the store. Both create overloads reach the same constructor, and the javax.inject
 * one adapts its provider with Providers.asDaggerProvider first.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.net.CookieManager;

import restaurant.guru.data.remoteDataSource.cookie.PersistentCookieStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
  private final ApiServiceModule module;

  private final Provider<PersistentCookieStore> persistentCookieStoreProvider;

  public ApiServiceModule_ProvideCookieManagerFactory(ApiServiceModule module,
      Provider<PersistentCookieStore> persistentCookieStoreProvider) {
    this.module = module;
    this.persistentCookieStoreProvider = persistentCookieStoreProvider;
  }

  @Override
  public CookieManager get() {
    // Every call takes a store from the provider and asks the module for a manager. Whether
    // successive managers share one store depends on the provider supplied.
    return provideCookieManager(module, persistentCookieStoreProvider.get());
  }

  public static ApiServiceModule_ProvideCookieManagerFactory create(ApiServiceModule module,
      javax.inject.Provider<PersistentCookieStore> persistentCookieStoreProvider) {
    return new ApiServiceModule_ProvideCookieManagerFactory(module, Providers.asDaggerProvider(persistentCookieStoreProvider));
  }

  public static ApiServiceModule_ProvideCookieManagerFactory create(ApiServiceModule module,
      Provider<PersistentCookieStore> persistentCookieStoreProvider) {
    return new ApiServiceModule_ProvideCookieManagerFactory(module, persistentCookieStoreProvider);
  }

  public static CookieManager provideCookieManager(ApiServiceModule instance,
      PersistentCookieStore persistentCookieStore) {
    // A null CookieManager from the module is rejected with a NullPointerException by
    // checkNotNullFromProvides before it can be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCookieManager(persistentCookieStore));
  }
}
