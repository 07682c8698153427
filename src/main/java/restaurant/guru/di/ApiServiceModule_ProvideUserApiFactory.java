/*
 * Produces a UserApi from Retrofit. get() looks up Retrofit through the stored provider, passes it
 * to ApiServiceModule.provideUserApi and returns the result after a null check. Nothing is cached
 * here, so each call runs the module method.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.UserApi;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideUserApiFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return provideUserApi(module, retrofitProvider.get());
  }

  /**
   * Overload for javax.inject providers, which are adapted before the constructor stores them.
   */
  public static ApiServiceModule_ProvideUserApiFactory create(ApiServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideUserApiFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static ApiServiceModule_ProvideUserApiFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideUserApiFactory(module, retrofitProvider);
  }

  /**
   * Entry for callers that already own a Retrofit; a null UserApi throws.
   */
  public static UserApi provideUserApi(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(retrofit));
  }
}
