/*
 * Provides an OkHttpClient that ApiServiceModule builds around a CoilHttpEventListener taken from
 * a provider. The listener provider is stored at construction and called only in get(), so the
 * listener is obtained when a client is requested. The static provideCoilHttpClient holds the
 * single delegation step and the null check, and both create overloads build the same factory.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import restaurant.guru.data.remoteDataSource.coil.CoilHttpEventListener;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceModule_ProvideCoilHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiServiceModule module;

  private final Provider<CoilHttpEventListener> eventListenerProvider;

  public ApiServiceModule_ProvideCoilHttpClientFactory(ApiServiceModule module,
      Provider<CoilHttpEventListener> eventListenerProvider) {
    this.module = module;
    this.eventListenerProvider = eventListenerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call fetches a listener and asks the module for a client. Whether the same client or
    // listener comes back across calls is decided by the module and the provider, not by this
    // factory.
    return provideCoilHttpClient(module, eventListenerProvider.get());
  }

  public static ApiServiceModule_ProvideCoilHttpClientFactory create(ApiServiceModule module,
      javax.inject.Provider<CoilHttpEventListener> eventListenerProvider) {
    return new ApiServiceModule_ProvideCoilHttpClientFactory(module, Providers.asDaggerProvider(eventListenerProvider));
  }

  public static ApiServiceModule_ProvideCoilHttpClientFactory create(ApiServiceModule module,
      Provider<CoilHttpEventListener> eventListenerProvider) {
    return new ApiServiceModule_ProvideCoilHttpClientFactory(module, eventListenerProvider);
  }

  public static OkHttpClient provideCoilHttpClient(ApiServiceModule instance,
      CoilHttpEventListener eventListener) {
    // A null client from the module causes a NullPointerException here through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCoilHttpClient(eventListener));
  }
}
