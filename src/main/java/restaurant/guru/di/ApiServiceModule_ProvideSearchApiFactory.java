/*
 * Converts a Retrofit instance into a SearchApi through ApiServiceModule.provideSearchApi.
 * Retrofit is fetched from the stored provider each time get() runs. Like the sibling API
 * factories, it adds only the null check.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.SearchApi;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideSearchApiFactory implements Factory<SearchApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideSearchApiFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApi get() {
    return provideSearchApi(module, retrofitProvider.get());
  }

  /**
   * Wraps a javax.inject provider through Providers.asDaggerProvider; the other overload stores
   * its argument as given.
   */
  public static ApiServiceModule_ProvideSearchApiFactory create(ApiServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideSearchApiFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static ApiServiceModule_ProvideSearchApiFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideSearchApiFactory(module, retrofitProvider);
  }

  /**
   * Checked with checkNotNullFromProvides, so a null SearchApi from the module becomes an
   * exception.
   */
  public static SearchApi provideSearchApi(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchApi(retrofit));
  }
}
