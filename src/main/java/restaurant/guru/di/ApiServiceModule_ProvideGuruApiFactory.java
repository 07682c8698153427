/*
 * Turns a Retrofit instance into a GuruApiService. get() pulls a Retrofit from the stored
 * provider, hands it to the module's provideGuruApi and rejects a null result. Retrofit is the
 * same type that ApiServiceModule_ProvideRetrofitApiFactory supplies.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.GuruApiService;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideGuruApiFactory implements Factory<GuruApiService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideGuruApiFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GuruApiService get() {
    return provideGuruApi(module, retrofitProvider.get());
  }

  /**
   * Accepts a plain javax.inject provider and wraps it with Providers.asDaggerProvider, so the
   * constructor always receives the dagger.internal type.
   */
  public static ApiServiceModule_ProvideGuruApiFactory create(ApiServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideGuruApiFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static ApiServiceModule_ProvideGuruApiFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideGuruApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry usable without a factory instance; it throws rather than return null if the
   * module method yields null.
   */
  public static GuruApiService provideGuruApi(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideGuruApi(retrofit));
  }
}
