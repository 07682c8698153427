/*
 * Builds an HttpClientBuilder from seven injected collaborators: an Android context, a cookie
 * manager, a locale source, a speed event listener, a port interceptor, preferences and a chat
 * query interceptor. Each get() resolves every provider afresh and passes the results, in
 * constructor order, to ApiServiceModule.provideHttpClientBuilder.
 * ApiServiceModule_ProvideSpeedEventListenerFactory and
 * ApiServiceModule_ProvidePortInterceptorFactory supply the SpeedEventListener and PortInterceptor
 * types. The resulting builder type is what ApiServiceModule_ProvideRetrofitApiFactory consumes.
 */
package restaurant.guru.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.net.CookieManager;

import restaurant.guru.data.Preferences;
import restaurant.guru.data.remoteDataSource.HttpClientBuilder;
import restaurant.guru.data.remoteDataSource.SpeedEventListener;
import restaurant.guru.data.remoteDataSource.interceptors.ChatQueryInterceptor;
import restaurant.guru.data.remoteDataSource.interceptors.PortInterceptor;
import restaurant.guru.utils.resources.LocaleProvider;

public final class ApiServiceModule_ProvideHttpClientBuilderFactory implements Factory<HttpClientBuilder> {
  private final ApiServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<SpeedEventListener> speedLogInterceptorProvider;

  private final Provider<PortInterceptor> portInterceptorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ChatQueryInterceptor> chatQueryInterceptorProvider;

  /**
   * Only stores the providers and calls none of them. Nothing is resolved until get() runs, so
   * building the factory does not touch any dependency.
   */
  public ApiServiceModule_ProvideHttpClientBuilderFactory(ApiServiceModule module,
      Provider<Context> contextProvider, Provider<CookieManager> cookieManagerProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<SpeedEventListener> speedLogInterceptorProvider,
      Provider<PortInterceptor> portInterceptorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ChatQueryInterceptor> chatQueryInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.localeProvider = localeProvider;
    this.speedLogInterceptorProvider = speedLogInterceptorProvider;
    this.portInterceptorProvider = portInterceptorProvider;
    this.preferencesProvider = preferencesProvider;
    this.chatQueryInterceptorProvider = chatQueryInterceptorProvider;
  }

  @Override
  public HttpClientBuilder get() {
    // Java evaluates arguments left to right, so the providers are invoked in this order on every
    // call. A provider that throws stops the build before the module method runs.
    return provideHttpClientBuilder(module, contextProvider.get(), cookieManagerProvider.get(), localeProvider.get(), speedLogInterceptorProvider.get(), portInterceptorProvider.get(), preferencesProvider.get(), chatQueryInterceptorProvider.get());
  }

  /**
   * Adapter overload for callers holding javax.inject providers. Each of the seven is wrapped with
   * Providers.asDaggerProvider before construction, and the argument order stays unchanged.
   */
  public static ApiServiceModule_ProvideHttpClientBuilderFactory create(ApiServiceModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CookieManager> cookieManagerProvider,
      javax.inject.Provider<LocaleProvider> localeProvider,
      javax.inject.Provider<SpeedEventListener> speedLogInterceptorProvider,
      javax.inject.Provider<PortInterceptor> portInterceptorProvider,
      javax.inject.Provider<Preferences> preferencesProvider,
      javax.inject.Provider<ChatQueryInterceptor> chatQueryInterceptorProvider) {
    return new ApiServiceModule_ProvideHttpClientBuilderFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(cookieManagerProvider), Providers.asDaggerProvider(localeProvider), Providers.asDaggerProvider(speedLogInterceptorProvider), Providers.asDaggerProvider(portInterceptorProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(chatQueryInterceptorProvider));
  }

  /**
   * Overload for dagger.internal providers, which are passed through without wrapping.
   */
  public static ApiServiceModule_ProvideHttpClientBuilderFactory create(ApiServiceModule module,
      Provider<Context> contextProvider, Provider<CookieManager> cookieManagerProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<SpeedEventListener> speedLogInterceptorProvider,
      Provider<PortInterceptor> portInterceptorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ChatQueryInterceptor> chatQueryInterceptorProvider) {
    return new ApiServiceModule_ProvideHttpClientBuilderFactory(module, contextProvider, cookieManagerProvider, localeProvider, speedLogInterceptorProvider, portInterceptorProvider, preferencesProvider, chatQueryInterceptorProvider);
  }

  /**
   * Static path that skips providers entirely, for callers that already hold all seven instances.
   * A null from the module method raises an exception through checkNotNullFromProvides instead of
   * being returned.
   */
  public static HttpClientBuilder provideHttpClientBuilder(ApiServiceModule instance,
      Context context, CookieManager cookieManager, LocaleProvider localeProvider,
      SpeedEventListener speedLogInterceptor, PortInterceptor portInterceptor,
      Preferences preferences, ChatQueryInterceptor chatQueryInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClientBuilder(context, cookieManager, localeProvider, speedLogInterceptor, portInterceptor, preferences, chatQueryInterceptor));
  }
}
