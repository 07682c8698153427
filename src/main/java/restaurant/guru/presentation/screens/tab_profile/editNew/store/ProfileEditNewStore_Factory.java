/*
 * Builds ProfileEditNewStore instances for Dagger from three providers: auth interactor, profile
 * interactor and the profile-to-edit mapper. Each get() call asks every provider for a value and
 * hands the three results to newInstance, which calls the constructor directly. Both create
 * overloads return a factory over the same three providers; the javax.inject overload wraps each
 * one with Providers.asDaggerProvider first. No dependency is resolved before get() runs.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.AuthInteractor;
import restaurant.guru.domain.ProfileInteractor;
import restaurant.guru.presentation.mapper.profile.ProfileToProfileEditMapper;

public final class ProfileEditNewStore_Factory implements Factory<ProfileEditNewStore> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  /**
   * Supplies the mapper passed as the store's third constructor argument.
   */
  private final Provider<ProfileToProfileEditMapper> profileToProfileEditMapperProvider;

  public ProfileEditNewStore_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ProfileToProfileEditMapper> profileToProfileEditMapperProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.profileToProfileEditMapperProvider = profileToProfileEditMapperProvider;
  }

  @Override
  public ProfileEditNewStore get() {
    // Resolves the providers left to right in constructor order (auth, profile, mapper), and each
    // call builds a new store.
    return newInstance(authInteractorProvider.get(), profileInteractorProvider.get(), profileToProfileEditMapperProvider.get());
  }

  public static ProfileEditNewStore_Factory create(
      javax.inject.Provider<AuthInteractor> authInteractorProvider,
      javax.inject.Provider<ProfileInteractor> profileInteractorProvider,
      javax.inject.Provider<ProfileToProfileEditMapper> profileToProfileEditMapperProvider) {
    // Adapting here means the constructor and the fields only ever deal with
    // dagger.internal.Provider.
    return new ProfileEditNewStore_Factory(Providers.asDaggerProvider(authInteractorProvider), Providers.asDaggerProvider(profileInteractorProvider), Providers.asDaggerProvider(profileToProfileEditMapperProvider));
  }

  public static ProfileEditNewStore_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ProfileToProfileEditMapper> profileToProfileEditMapperProvider) {
    return new ProfileEditNewStore_Factory(authInteractorProvider, profileInteractorProvider, profileToProfileEditMapperProvider);
  }

  /**
   * Static so callers that already hold the three dependencies can build the store without going
   * through a factory.
   */
  public static ProfileEditNewStore newInstance(AuthInteractor authInteractor,
      ProfileInteractor profileInteractor, ProfileToProfileEditMapper profileToProfileEditMapper) {
    return new ProfileEditNewStore(authInteractor, profileInteractor, profileToProfileEditMapper);
  }
}
