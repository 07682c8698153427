/*
 * Produces a LogApi by handing a Retrofit instance to ApiServiceModule.provideLogApi. The Retrofit
 * is fetched from the stored provider on each get(). A null result from the module is turned into
 * an exception rather than returned.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.LogApi;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideLogApiFactory implements Factory<LogApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideLogApiFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LogApi get() {
    return provideLogApi(module, retrofitProvider.get());
  }

  /**
   * Wraps a javax.inject provider so that the constructor always receives a dagger.internal one.
   */
  public static ApiServiceModule_ProvideLogApiFactory create(ApiServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideLogApiFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static ApiServiceModule_ProvideLogApiFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideLogApiFactory(module, retrofitProvider);
  }

  /**
   * Callable directly with a ready Retrofit, bypassing provider lookup.
   */
  public static LogApi provideLogApi(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogApi(retrofit));
  }
}
