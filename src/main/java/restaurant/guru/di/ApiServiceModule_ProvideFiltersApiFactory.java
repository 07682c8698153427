/*
 * Supplies FiltersApi objects built by ApiServiceModule from a Retrofit instance that a provider
 * returns at request time. The constructor only records the module and the provider. get()
 * resolves Retrofit and delegates to the static provideFiltersApi, and the two create overloads
 * differ only in whether the incoming provider must be adapted with Providers.asDaggerProvider.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.FiltersApi;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceModule_ProvideFiltersApiFactory implements Factory<FiltersApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideFiltersApiFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FiltersApi get() {
    return provideFiltersApi(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideFiltersApiFactory create(ApiServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideFiltersApiFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static ApiServiceModule_ProvideFiltersApiFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideFiltersApiFactory(module, retrofitProvider);
  }

  public static FiltersApi provideFiltersApi(ApiServiceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into an immediate NullPointerException,
    // so consumers of FiltersApi never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideFiltersApi(retrofit));
  }
}
