/*
 * Supplies CommentsApi objects by asking ApiServiceModule to build one from a Retrofit instance.
 * The Retrofit provider is kept until get() and called once per request, so the Retrofit in use is
 * whatever the provider yields at that time. Callers may pass either a javax.inject or a dagger
 * provider to create, since the former is adapted with Providers.asDaggerProvider.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.CommentsApi;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceModule_ProvideCommentsApiFactory implements Factory<CommentsApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideCommentsApiFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentsApi get() {
    return provideCommentsApi(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideCommentsApiFactory create(ApiServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideCommentsApiFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static ApiServiceModule_ProvideCommentsApiFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideCommentsApiFactory(module, retrofitProvider);
  }

  public static CommentsApi provideCommentsApi(ApiServiceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides guarantees a non-null CommentsApi by throwing a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentsApi(retrofit));
  }
}
