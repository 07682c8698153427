/*
 * Creates ChatApi objects through ApiServiceModule.provideChatApi, using a Retrofit obtained from
 * a provider. Construction only records the module and the provider. Each get() then fetches a
 * Retrofit and hands both to the static provideChatApi, which callers can also use directly with a
 * concrete Retrofit. The javax.inject create overload adapts its argument with
 * Providers.asDaggerProvider before building the factory.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.ChatApi;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceModule_ProvideChatApiFactory implements Factory<ChatApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideChatApiFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatApi get() {
    return provideChatApi(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideChatApiFactory create(ApiServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideChatApiFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static ApiServiceModule_ProvideChatApiFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideChatApiFactory(module, retrofitProvider);
  }

  public static ChatApi provideChatApi(ApiServiceModule instance, Retrofit retrofit) {
    // A null return from the module is turned into a NullPointerException by
    // checkNotNullFromProvides, so a ChatApi from this method is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatApi(retrofit));
  }
}
