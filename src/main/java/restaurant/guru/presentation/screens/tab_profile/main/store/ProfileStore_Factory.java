/*
 * Builds ProfileStore instances for Dagger. The constructor keeps a provider of AuthInteractor.
 * Each get() call asks that provider for an interactor and passes it to newInstance, which runs
 * the ProfileStore constructor.
 */
package restaurant.guru.presentation.screens.tab_profile.main.store;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.AuthInteractor;

public final class ProfileStore_Factory implements Factory<ProfileStore> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public ProfileStore_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public ProfileStore get() {
    // Every call builds a new ProfileStore, and the provider's scope decides whether the
    // interactor is shared between stores.
    return newInstance(authInteractorProvider.get());
  }

  public static ProfileStore_Factory create(
      javax.inject.Provider<AuthInteractor> authInteractorProvider) {
    // The javax.inject overload wraps the provider as a Dagger provider, then uses the same
    // constructor as the other overload.
    return new ProfileStore_Factory(Providers.asDaggerProvider(authInteractorProvider));
  }

  public static ProfileStore_Factory create(Provider<AuthInteractor> authInteractorProvider) {
    return new ProfileStore_Factory(authInteractorProvider);
  }

  public static ProfileStore newInstance(AuthInteractor authInteractor) {
    return new ProfileStore(authInteractor);
  }
}
