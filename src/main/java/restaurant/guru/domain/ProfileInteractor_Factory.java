/*
 * Produces ProfileInteractor objects from an AuthRepository and a ProfileApiToProfileMapper. The
 * constructor and both create overloads only keep providers. get() resolves them and delegates to
 * newInstance, the single place where the interactor's constructor is called.
 */
package restaurant.guru.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.repository.AuthRepository;
import restaurant.guru.domain.mapper.profile.ProfileApiToProfileMapper;

public final class ProfileInteractor_Factory implements Factory<ProfileInteractor> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProfileApiToProfileMapper> profileApiToProfileMapperProvider;

  public ProfileInteractor_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileApiToProfileMapper> profileApiToProfileMapperProvider) {
    // The constructor makes no null check, so a null provider is accepted here. It only fails
    // later, with a NullPointerException, when get() calls it.
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileApiToProfileMapperProvider = profileApiToProfileMapperProvider;
  }

  @Override
  public ProfileInteractor get() {
    return newInstance(authRepositoryProvider.get(), profileApiToProfileMapperProvider.get());
  }

  public static ProfileInteractor_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<ProfileApiToProfileMapper> profileApiToProfileMapperProvider) {
    return new ProfileInteractor_Factory(
        Providers.asDaggerProvider(authRepositoryProvider),
        Providers.asDaggerProvider(profileApiToProfileMapperProvider));
  }

  public static ProfileInteractor_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileApiToProfileMapper> profileApiToProfileMapperProvider) {
    return new ProfileInteractor_Factory(authRepositoryProvider, profileApiToProfileMapperProvider);
  }

  /**
   * This method is static, so a caller that already holds resolved dependencies can build the
   * interactor without providers. get() also creates its interactor through this method.
   */
  public static ProfileInteractor newInstance(
      AuthRepository authRepository, ProfileApiToProfileMapper profileApiToProfileMapper) {
    return new ProfileInteractor(authRepository, profileApiToProfileMapper);
  }
}
