/*
 * Assembles a Retrofit instance from an HttpClientBuilder and a GsonManager, the types made by
 * ApiServiceModule_ProvideHttpClientBuilderFactory and ApiServiceModule_ProvideGsonManagerFactory.
 * Each get() resolves both providers and then calls ApiServiceModule.provideRetrofitApi. Every API
 * factory shown alongside takes Retrofit as its input. An exception raised here, for example for a
 * null from the module, therefore surfaces in all of them.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.HttpClientBuilder;
import restaurant.guru.data.remoteDataSource.gson.GsonManager;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideRetrofitApiFactory implements Factory<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<HttpClientBuilder> httpClientBuilderProvider;

  private final Provider<GsonManager> gsonManagerProvider;

  public ApiServiceModule_ProvideRetrofitApiFactory(ApiServiceModule module,
      Provider<HttpClientBuilder> httpClientBuilderProvider,
      Provider<GsonManager> gsonManagerProvider) {
    this.module = module;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.gsonManagerProvider = gsonManagerProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the HttpClientBuilder provider is called before
    // the GsonManager provider.
    return provideRetrofitApi(module, httpClientBuilderProvider.get(), gsonManagerProvider.get());
  }

  public static ApiServiceModule_ProvideRetrofitApiFactory create(ApiServiceModule module,
      javax.inject.Provider<HttpClientBuilder> httpClientBuilderProvider,
      javax.inject.Provider<GsonManager> gsonManagerProvider) {
    return new ApiServiceModule_ProvideRetrofitApiFactory(module, Providers.asDaggerProvider(httpClientBuilderProvider), Providers.asDaggerProvider(gsonManagerProvider));
  }

  public static ApiServiceModule_ProvideRetrofitApiFactory create(ApiServiceModule module,
      Provider<HttpClientBuilder> httpClientBuilderProvider,
      Provider<GsonManager> gsonManagerProvider) {
    return new ApiServiceModule_ProvideRetrofitApiFactory(module, httpClientBuilderProvider, gsonManagerProvider);
  }

  /**
   * Static form for callers that already hold both instances; a null Retrofit from the module
   * throws.
   */
  public static Retrofit provideRetrofitApi(ApiServiceModule instance,
      HttpClientBuilder httpClientBuilder, GsonManager gsonManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitApi(httpClientBuilder, gsonManager));
  }
}
