/*
 * Creates ResetPasswordStore objects whose email is given at call time, while the other three
 * dependencies come from injected providers. get(userEmail) pulls a ResourceProvider, an
 * AuthInteractor and a Context from the providers. It hands them, with the email, to newInstance
 * in the order the store's constructor expects. ResetPasswordStore_Factory_Impl wraps this class
 * to expose it through ResetPasswordStore.Factory.
 */
package restaurant.guru.presentation.screens.tab_profile.reset_password.store;

import android.content.Context;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.AuthInteractor;
import restaurant.guru.utils.resources.ResourceProvider;

public final class ResetPasswordStore_Factory {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<Context> contextProvider;

  public ResetPasswordStore_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<AuthInteractor> authInteractorProvider, Provider<Context> contextProvider) {
    this.resourceProvider = resourceProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call reads all three providers again, so one factory can build separate stores for
   * different emails.
   */
  public ResetPasswordStore get(String userEmail) {
    return newInstance(resourceProvider.get(), authInteractorProvider.get(), userEmail, contextProvider.get());
  }

  /**
   * The javax.inject overload converts each of the three providers with Providers.asDaggerProvider
   * before calling the shared constructor.
   */
  public static ResetPasswordStore_Factory create(
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<AuthInteractor> authInteractorProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new ResetPasswordStore_Factory(Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(authInteractorProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static ResetPasswordStore_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<AuthInteractor> authInteractorProvider, Provider<Context> contextProvider) {
    return new ResetPasswordStore_Factory(resourceProvider, authInteractorProvider, contextProvider);
  }

  public static ResetPasswordStore newInstance(ResourceProvider resourceProvider,
      AuthInteractor authInteractor, String userEmail, Context context) {
    return new ResetPasswordStore(resourceProvider, authInteractor, userEmail, context);
  }
}
