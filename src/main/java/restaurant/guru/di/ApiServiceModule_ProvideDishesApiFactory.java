/*
 * Creates DishesApi objects by passing a provider-supplied Retrofit to
 * ApiServiceModule.provideDishesApi. The module and the provider are stored as given. The provider
 * is queried on each get() call, not at construction, and the static provideDishesApi can also be
 * called directly with concrete values. The javax.inject create overload first wraps its provider
 * with Providers.asDaggerProvider.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.DishesApi;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceModule_ProvideDishesApiFactory implements Factory<DishesApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideDishesApiFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DishesApi get() {
    return provideDishesApi(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideDishesApiFactory create(ApiServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideDishesApiFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static ApiServiceModule_ProvideDishesApiFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideDishesApiFactory(module, retrofitProvider);
  }

  public static DishesApi provideDishesApi(ApiServiceModule instance, Retrofit retrofit) {
    // If the module produces null, checkNotNullFromProvides throws a NullPointerException, so a
    // DishesApi returned here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideDishesApi(retrofit));
  }
}
