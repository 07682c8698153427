/*
 * Yields a WishListApi by resolving Retrofit on each get() and forwarding it to
 * ApiServiceModule.provideWishListApi. The factory keeps only the module and the provider and
 * holds no state between calls.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.WishListApi;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideWishListApiFactory implements Factory<WishListApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideWishListApiFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WishListApi get() {
    return provideWishListApi(module, retrofitProvider.get());
  }

  /**
   * Converts a javax.inject provider with Providers.asDaggerProvider, so both create overloads end
   * in the same constructor.
   */
  public static ApiServiceModule_ProvideWishListApiFactory create(ApiServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideWishListApiFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static ApiServiceModule_ProvideWishListApiFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideWishListApiFactory(module, retrofitProvider);
  }

  /**
   * Static helper used by get(); a null from the module is reported as an exception, not returned.
   */
  public static WishListApi provideWishListApi(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideWishListApi(retrofit));
  }
}
