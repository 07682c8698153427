/*
 * Supplies ChatQueryInterceptor objects built by ApiServiceModule from the app's Preferences, the
 * interceptor's only input here. The Preferences provider is kept unresolved until get(), so each
 * request for an interceptor reads a Preferences from the provider at that moment. Either create
 * overload yields the same factory, and the javax.inject variant first adapts its provider with
 * Providers.asDaggerProvider.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.Preferences;
import restaurant.guru.data.remoteDataSource.interceptors.ChatQueryInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceModule_ProvideChatQueryInterceptorFactory implements Factory<ChatQueryInterceptor> {
  private final ApiServiceModule module;

  private final Provider<Preferences> preferencesProvider;

  public ApiServiceModule_ProvideChatQueryInterceptorFactory(ApiServiceModule module,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ChatQueryInterceptor get() {
    // Whether a new Preferences is built on each call depends on the provider passed in, because
    // this factory keeps no instance of its own.
    return provideChatQueryInterceptor(module, preferencesProvider.get());
  }

  public static ApiServiceModule_ProvideChatQueryInterceptorFactory create(ApiServiceModule module,
      javax.inject.Provider<Preferences> preferencesProvider) {
    return new ApiServiceModule_ProvideChatQueryInterceptorFactory(module, Providers.asDaggerProvider(preferencesProvider));
  }

  public static ApiServiceModule_ProvideChatQueryInterceptorFactory create(ApiServiceModule module,
      Provider<Preferences> preferencesProvider) {
    return new ApiServiceModule_ProvideChatQueryInterceptorFactory(module, preferencesProvider);
  }

  public static ChatQueryInterceptor provideChatQueryInterceptor(ApiServiceModule instance,
      Preferences preferences) {
    // checkNotNullFromProvides rejects a null interceptor from the module with a
    // NullPointerException, so consumers always receive a real object.
    return Preconditions.checkNotNullFromProvides(instance.provideChatQueryInterceptor(preferences));
  }
}
