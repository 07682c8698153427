/*
 * Builds LoginStore instances by holding one provider per constructor argument and, on each get()
 * call, pulling a value from every provider and handing them to newInstance. The two create
 * overloads differ only in the provider type they accept. The javax.inject variant wraps each
 * provider with Providers.asDaggerProvider before calling the constructor. newInstance is the one
 * place the LoginStore constructor is called, so its argument order must match that constructor's.
 */
package restaurant.guru.presentation.screens.login;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.common.GoogleServiceChecker;
import restaurant.guru.domain.AuthInteractor;
import restaurant.guru.utils.resources.ResourceProvider;
import restaurant.guru.utils.social_auth.GoogleAuth;

public final class LoginStore_Factory implements Factory<LoginStore> {
  /**
   * Provider fields are read only inside get() and their results are never cached here, so whether
   * two LoginStores share a dependency is decided by each provider.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<GoogleServiceChecker> googleServiceCheckerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GoogleAuth> googleAuthProvider;

  public LoginStore_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<GoogleServiceChecker> googleServiceCheckerProvider,
      Provider<Application> applicationProvider, Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProvider, Provider<GoogleAuth> googleAuthProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.googleServiceCheckerProvider = googleServiceCheckerProvider;
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
    this.resourceProvider = resourceProvider;
    this.googleAuthProvider = googleAuthProvider;
  }

  @Override
  public LoginStore get() {
    // Providers are queried left to right, authInteractor first and googleAuth last; if one
    // throws, no LoginStore is built and later providers are not called.
    return newInstance(authInteractorProvider.get(), googleServiceCheckerProvider.get(), applicationProvider.get(), contextProvider.get(), resourceProvider.get(), googleAuthProvider.get());
  }

  public static LoginStore_Factory create(
      javax.inject.Provider<AuthInteractor> authInteractorProvider,
      javax.inject.Provider<GoogleServiceChecker> googleServiceCheckerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<GoogleAuth> googleAuthProvider) {
    // The constructor accepts only dagger.internal.Provider, so each javax.inject.Provider is
    // converted first; the order of the six arguments is kept as given.
    return new LoginStore_Factory(Providers.asDaggerProvider(authInteractorProvider), Providers.asDaggerProvider(googleServiceCheckerProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(googleAuthProvider));
  }

  public static LoginStore_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<GoogleServiceChecker> googleServiceCheckerProvider,
      Provider<Application> applicationProvider, Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProvider, Provider<GoogleAuth> googleAuthProvider) {
    return new LoginStore_Factory(authInteractorProvider, googleServiceCheckerProvider, applicationProvider, contextProvider, resourceProvider, googleAuthProvider);
  }

  /**
   * Static and independent of any provider, so a caller that already holds concrete dependencies
   * can build a LoginStore without a factory instance.
   */
  public static LoginStore newInstance(AuthInteractor authInteractor,
      GoogleServiceChecker googleServiceChecker, Application application, Context context,
      ResourceProvider resourceProvider, GoogleAuth googleAuth) {
    return new LoginStore(authInteractor, googleServiceChecker, application, context, resourceProvider, googleAuth);
  }
}
