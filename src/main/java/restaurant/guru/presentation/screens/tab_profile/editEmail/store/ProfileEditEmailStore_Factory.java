/*
 * Builds ProfileEditEmailStore instances for Dagger by holding one provider per constructor
 * argument. Each get() call asks both providers for a value and passes them to newInstance, which
 * calls the constructor directly. The two create overloads differ only in the provider type they
 * accept; the javax.inject overload adapts its arguments first.
 */
package restaurant.guru.presentation.screens.tab_profile.editEmail.store;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.AuthInteractor;
import restaurant.guru.domain.ProfileInteractor;

public final class ProfileEditEmailStore_Factory implements Factory<ProfileEditEmailStore> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public ProfileEditEmailStore_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public ProfileEditEmailStore get() {
    // Arguments go auth first, then profile, matching the constructor, and every call builds a new
    // store.
    return newInstance(authInteractorProvider.get(), profileInteractorProvider.get());
  }

  public static ProfileEditEmailStore_Factory create(
      javax.inject.Provider<AuthInteractor> authInteractorProvider,
      javax.inject.Provider<ProfileInteractor> profileInteractorProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so the fields always hold
    // dagger.internal.Provider values.
    return new ProfileEditEmailStore_Factory(Providers.asDaggerProvider(authInteractorProvider), Providers.asDaggerProvider(profileInteractorProvider));
  }

  public static ProfileEditEmailStore_Factory create(Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new ProfileEditEmailStore_Factory(authInteractorProvider, profileInteractorProvider);
  }

  public static ProfileEditEmailStore newInstance(AuthInteractor authInteractor,
      ProfileInteractor profileInteractor) {
    return new ProfileEditEmailStore(authInteractor, profileInteractor);
  }
}
