/*
 * Supplies ArticleApi objects by asking an ApiServiceModule to build one from a Retrofit instance.
 * The Retrofit provider is stored but not called until get(), so Retrofit is resolved when an
 * ArticleApi is requested, not when the factory is created. Each create overload reaches the same
 * constructor, and the javax.inject variant wraps its provider with Providers.asDaggerProvider
 * first.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.ArticleApi;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceModule_ProvideArticleApiFactory implements Factory<ArticleApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideArticleApiFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArticleApi get() {
    return provideArticleApi(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideArticleApiFactory create(ApiServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideArticleApiFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static ApiServiceModule_ProvideArticleApiFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideArticleApiFactory(module, retrofitProvider);
  }

  public static ArticleApi provideArticleApi(ApiServiceModule instance, Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here rather than letting null reach the class that asked for an ArticleApi.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleApi(retrofit));
  }
}
