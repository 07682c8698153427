/*
 * Yields a HomeRepositoryImpl built by DataModule.Companion.provideHomeRepositoryImpl from a
 * RestaurantsApi supplied by one provider. The factory stores the provider only. Each get() reads
 * the API again and re-runs the module method. The create overloads let either provider type be
 * passed in.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.RestaurantsApi;
import restaurant.guru.data.repository.impl.HomeRepositoryImpl;

public final class DataModule_Companion_ProvideHomeRepositoryImplFactory implements Factory<HomeRepositoryImpl> {
  /**
   * Holds the RestaurantsApi source. The same API type also feeds the restaurants repository
   * factory, so both repositories can draw on one API binding.
   */
  private final Provider<RestaurantsApi> restaurantApiProvider;

  public DataModule_Companion_ProvideHomeRepositoryImplFactory(
      Provider<RestaurantsApi> restaurantApiProvider) {
    this.restaurantApiProvider = restaurantApiProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // Resolves the RestaurantsApi at call time and delegates to the static method, so the null
    // check applies here too.
    return provideHomeRepositoryImpl(restaurantApiProvider.get());
  }

  public static DataModule_Companion_ProvideHomeRepositoryImplFactory create(
      javax.inject.Provider<RestaurantsApi> restaurantApiProvider) {
    // A javax.inject provider is wrapped with Providers.asDaggerProvider. The other overload keeps
    // the Dagger provider as given.
    return new DataModule_Companion_ProvideHomeRepositoryImplFactory(Providers.asDaggerProvider(restaurantApiProvider));
  }

  public static DataModule_Companion_ProvideHomeRepositoryImplFactory create(
      Provider<RestaurantsApi> restaurantApiProvider) {
    return new DataModule_Companion_ProvideHomeRepositoryImplFactory(restaurantApiProvider);
  }

  public static HomeRepositoryImpl provideHomeRepositoryImpl(RestaurantsApi restaurantApi) {
    // The module method must return non-null, or a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideHomeRepositoryImpl(restaurantApi));
  }
}
