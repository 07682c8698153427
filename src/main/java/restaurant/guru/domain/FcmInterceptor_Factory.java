/*
 * Builds FcmInterceptor objects from an AppRepository obtained through a Dagger provider. get()
 * resolves the repository and newInstance calls the constructor, yielding a new interceptor on
 * every call.
 */
package restaurant.guru.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.repository.AppRepository;

public final class FcmInterceptor_Factory implements Factory<FcmInterceptor> {
  private final Provider<AppRepository> appRepositoryProvider;

  public FcmInterceptor_Factory(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public FcmInterceptor get() {
    return newInstance(appRepositoryProvider.get());
  }

  public static FcmInterceptor_Factory create(
      javax.inject.Provider<AppRepository> appRepositoryProvider) {
    // Adapts the javax.inject.Provider with Providers.asDaggerProvider so the field holds the
    // dagger.internal.Provider type.
    return new FcmInterceptor_Factory(Providers.asDaggerProvider(appRepositoryProvider));
  }

  public static FcmInterceptor_Factory create(Provider<AppRepository> appRepositoryProvider) {
    return new FcmInterceptor_Factory(appRepositoryProvider);
  }

  public static FcmInterceptor newInstance(AppRepository appRepository) {
    return new FcmInterceptor(appRepository);
  }
}
