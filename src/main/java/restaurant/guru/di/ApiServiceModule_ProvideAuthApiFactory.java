/*
 * Produces AuthApi objects by passing a Retrofit, taken from a provider at request time, to
 * ApiServiceModule.provideAuthApi. The factory keeps only the module and the provider. Each get()
 * calls the provider again and delegates to the static provideAuthApi, and the two create
 * overloads differ only in whether the provider must first be wrapped as a dagger provider.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.AuthApi;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideAuthApiFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideAuthApiFactory create(ApiServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideAuthApiFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static ApiServiceModule_ProvideAuthApiFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideAuthApiFactory(module, retrofitProvider);
  }

  public static AuthApi provideAuthApi(ApiServiceModule instance, Retrofit retrofit) {
    // The module's result passes through checkNotNullFromProvides, so a null AuthApi fails at once
    // with a NullPointerException at this point instead of later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(retrofit));
  }
}
