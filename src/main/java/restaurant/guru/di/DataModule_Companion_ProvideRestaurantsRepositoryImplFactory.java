/*
 * Creates a RestaurantRepositoryImpl by passing a RestaurantsApi, read from its provider, to
 * DataModule.Companion.provideRestaurantsRepositoryImpl. Nothing is built until get() runs. Each
 * call reads the provider again and repeats the module call.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.RestaurantsApi;
import restaurant.guru.data.repository.impl.RestaurantRepositoryImpl;

public final class DataModule_Companion_ProvideRestaurantsRepositoryImplFactory implements Factory<RestaurantRepositoryImpl> {
  /**
   * Although named filtersApiProvider, this field supplies the RestaurantsApi that is given to the
   * module method. Nothing here involves a FiltersApi.
   */
  private final Provider<RestaurantsApi> filtersApiProvider;

  public DataModule_Companion_ProvideRestaurantsRepositoryImplFactory(
      Provider<RestaurantsApi> filtersApiProvider) {
    this.filtersApiProvider = filtersApiProvider;
  }

  @Override
  public RestaurantRepositoryImpl get() {
    // Fetches the RestaurantsApi from the stored provider and builds the repository through the
    // null-checked static method.
    return provideRestaurantsRepositoryImpl(filtersApiProvider.get());
  }

  public static DataModule_Companion_ProvideRestaurantsRepositoryImplFactory create(
      javax.inject.Provider<RestaurantsApi> filtersApiProvider) {
    // The javax.inject provider is adapted with Providers.asDaggerProvider. The overload below
    // passes a Dagger provider through untouched.
    return new DataModule_Companion_ProvideRestaurantsRepositoryImplFactory(Providers.asDaggerProvider(filtersApiProvider));
  }

  public static DataModule_Companion_ProvideRestaurantsRepositoryImplFactory create(
      Provider<RestaurantsApi> filtersApiProvider) {
    return new DataModule_Companion_ProvideRestaurantsRepositoryImplFactory(filtersApiProvider);
  }

  public static RestaurantRepositoryImpl provideRestaurantsRepositoryImpl(RestaurantsApi filtersApi) {
    // Throws a NullPointerException if the module method returns null, so no null repository
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideRestaurantsRepositoryImpl(filtersApi));
  }
}
