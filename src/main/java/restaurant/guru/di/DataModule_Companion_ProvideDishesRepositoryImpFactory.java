/*
 * Builds a DishesRepositoryImpl from the one DishesApi it takes from its provider, through
 * DataModule.Companion.provideDishesRepositoryImp. get() asks the provider afresh on each call.
 * The two create overloads differ only in the provider type they accept.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.DishesApi;
import restaurant.guru.data.repository.impl.DishesRepositoryImpl;

public final class DataModule_Companion_ProvideDishesRepositoryImpFactory implements Factory<DishesRepositoryImpl> {
  private final Provider<DishesApi> dishesApiProvider;

  public DataModule_Companion_ProvideDishesRepositoryImpFactory(
      Provider<DishesApi> dishesApiProvider) {
    this.dishesApiProvider = dishesApiProvider;
  }

  @Override
  public DishesRepositoryImpl get() {
    // With a single dependency, this call fetches the DishesApi once and passes it straight to the
    // null-checked static method below.
    return provideDishesRepositoryImp(dishesApiProvider.get());
  }

  public static DataModule_Companion_ProvideDishesRepositoryImpFactory create(
      javax.inject.Provider<DishesApi> dishesApiProvider) {
    // The javax.inject provider is converted with Providers.asDaggerProvider before it is stored.
    return new DataModule_Companion_ProvideDishesRepositoryImpFactory(Providers.asDaggerProvider(dishesApiProvider));
  }

  public static DataModule_Companion_ProvideDishesRepositoryImpFactory create(
      Provider<DishesApi> dishesApiProvider) {
    return new DataModule_Companion_ProvideDishesRepositoryImpFactory(dishesApiProvider);
  }

  public static DishesRepositoryImpl provideDishesRepositoryImp(DishesApi dishesApi) {
    // The module method's result must be non-null, or checkNotNullFromProvides throws.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideDishesRepositoryImp(dishesApi));
  }
}
