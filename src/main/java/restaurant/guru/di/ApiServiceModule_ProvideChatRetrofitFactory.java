/*
 * Builds the Retrofit instance used for chat by handing an HttpClientBuilder and a GsonManager,
 * both taken from providers, to ApiServiceModule.provideChatRetrofit. Neither dependency is
 * resolved at construction. Both are fetched inside get() each time a Retrofit is requested. The
 * two create overloads lead to the same constructor, and the javax.inject variant wraps both
 * providers with Providers.asDaggerProvider first.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.HttpClientBuilder;
import restaurant.guru.data.remoteDataSource.gson.GsonManager;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceModule_ProvideChatRetrofitFactory implements Factory<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<HttpClientBuilder> httpClientBuilderProvider;

  private final Provider<GsonManager> gsonManagerProvider;

  public ApiServiceModule_ProvideChatRetrofitFactory(ApiServiceModule module,
      Provider<HttpClientBuilder> httpClientBuilderProvider,
      Provider<GsonManager> gsonManagerProvider) {
    this.module = module;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.gsonManagerProvider = gsonManagerProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so on every call the HttpClientBuilder provider is
    // queried before the GsonManager provider, and both are queried again each time because
    // nothing is cached.
    return provideChatRetrofit(module, httpClientBuilderProvider.get(), gsonManagerProvider.get());
  }

  public static ApiServiceModule_ProvideChatRetrofitFactory create(ApiServiceModule module,
      javax.inject.Provider<HttpClientBuilder> httpClientBuilderProvider,
      javax.inject.Provider<GsonManager> gsonManagerProvider) {
    return new ApiServiceModule_ProvideChatRetrofitFactory(module, Providers.asDaggerProvider(httpClientBuilderProvider), Providers.asDaggerProvider(gsonManagerProvider));
  }

  public static ApiServiceModule_ProvideChatRetrofitFactory create(ApiServiceModule module,
      Provider<HttpClientBuilder> httpClientBuilderProvider,
      Provider<GsonManager> gsonManagerProvider) {
    return new ApiServiceModule_ProvideChatRetrofitFactory(module, httpClientBuilderProvider, gsonManagerProvider);
  }

  public static Retrofit provideChatRetrofit(ApiServiceModule instance,
      HttpClientBuilder httpClientBuilder, GsonManager gsonManager) {
    // A null Retrofit from the module makes checkNotNullFromProvides throw a NullPointerException,
    // so callers that depend on this Retrofit never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatRetrofit(httpClientBuilder, gsonManager));
  }
}
