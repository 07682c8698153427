/*
 * Yields a NotificationApi built from Retrofit. get() resolves the Retrofit provider, forwards the
 * instance to ApiServiceModule.provideNotificationAPi and returns its non-null result. The
 * Retrofit dependency is the type ApiServiceModule_ProvideRetrofitApiFactory creates.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.NotificationApi;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideNotificationAPiFactory implements Factory<NotificationApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideNotificationAPiFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationApi get() {
    return provideNotificationAPi(module, retrofitProvider.get());
  }

  /**
   * Overload for javax.inject providers, which are first adapted with Providers.asDaggerProvider.
   */
  public static ApiServiceModule_ProvideNotificationAPiFactory create(ApiServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideNotificationAPiFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static ApiServiceModule_ProvideNotificationAPiFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideNotificationAPiFactory(module, retrofitProvider);
  }

  /**
   * A null from the module method makes checkNotNullFromProvides throw, so callers never receive a
   * null NotificationApi.
   */
  public static NotificationApi provideNotificationAPi(ApiServiceModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationAPi(retrofit));
  }
}
