/*
 * Provides GeoApi objects by handing a Retrofit from a provider to ApiServiceModule.provideGeoApi.
 * The provider is stored untouched and only called inside get(), so Retrofit is resolved each time
 * a GeoApi is requested. Both create overloads end in the same constructor, with the javax.inject
 * form wrapped by Providers.asDaggerProvider first.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.GeoApi;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceModule_ProvideGeoApiFactory implements Factory<GeoApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideGeoApiFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeoApi get() {
    return provideGeoApi(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideGeoApiFactory create(ApiServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideGeoApiFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static ApiServiceModule_ProvideGeoApiFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideGeoApiFactory(module, retrofitProvider);
  }

  public static GeoApi provideGeoApi(ApiServiceModule instance, Retrofit retrofit) {
    // A null GeoApi from the module fails here with a NullPointerException raised by
    // checkNotNullFromProvides, rather than failing later where GeoApi is used.
    return Preconditions.checkNotNullFromProvides(instance.provideGeoApi(retrofit));
  }
}
