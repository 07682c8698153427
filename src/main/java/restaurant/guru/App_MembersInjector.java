/*
 * Sets App's coilHttpClient field from a provider of the OkHttpClient bound under the
 * CoilHttpClient qualifier. injectMembers pulls one client from the provider and hands it to the
 * static setter, which the component can also call directly.
 */
package restaurant.guru;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import restaurant.guru.di.qualifiers.CoilHttpClient;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<OkHttpClient> coilHttpClientProvider;

  public App_MembersInjector(Provider<OkHttpClient> coilHttpClientProvider) {
    this.coilHttpClientProvider = coilHttpClientProvider;
  }

  public static MembersInjector<App> create(Provider<OkHttpClient> coilHttpClientProvider) {
    return new App_MembersInjector(coilHttpClientProvider);
  }

  public static MembersInjector<App> create(
      javax.inject.Provider<OkHttpClient> coilHttpClientProvider) {
    // Wraps a javax.inject provider as a Dagger provider, so both create overloads yield the same
    // kind of injector.
    return new App_MembersInjector(Providers.asDaggerProvider(coilHttpClientProvider));
  }

  @Override
  public void injectMembers(App instance) {
    injectCoilHttpClient(instance, coilHttpClientProvider.get());
  }

  @CoilHttpClient
  public static void injectCoilHttpClient(App instance, OkHttpClient coilHttpClient) {
    instance.coilHttpClient = coilHttpClient;
  }
}
