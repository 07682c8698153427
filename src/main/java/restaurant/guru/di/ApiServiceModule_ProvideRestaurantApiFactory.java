/*
 * Obtains a RestaurantsApi by resolving Retrofit from its provider on each get() and passing it to
 * ApiServiceModule.provideRestaurantApi. The Retrofit type here matches what
 * ApiServiceModule_ProvideRetrofitApiFactory supplies, so this factory sits one step after that
 * one.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.RestaurantsApi;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideRestaurantApiFactory implements Factory<RestaurantsApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideRestaurantApiFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestaurantsApi get() {
    return provideRestaurantApi(module, retrofitProvider.get());
  }

  /**
   * Adapts a javax.inject provider into the dagger.internal form the constructor expects.
   */
  public static ApiServiceModule_ProvideRestaurantApiFactory create(ApiServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideRestaurantApiFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static ApiServiceModule_ProvideRestaurantApiFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideRestaurantApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory when a Retrofit is already in hand; a null module result throws.
   */
  public static RestaurantsApi provideRestaurantApi(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestaurantApi(retrofit));
  }
}
