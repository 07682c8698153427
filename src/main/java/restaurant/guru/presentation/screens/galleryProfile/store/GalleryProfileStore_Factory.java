/*
 * Builds GalleryProfileStore instances by assisted injection: five dependencies come from Dagger
 * providers kept in fields, and the FromProfile gallery argument is passed in on each call. A
 * caller first gets a factory from one of the two create overloads, then calls get with the
 * incoming argument. get reads every provider at that moment and hands the values, with the
 * argument last, to newInstance, which calls the store constructor. Whether two stores share a
 * dependency depends on how that binding is scoped, not on this class.
 */
package restaurant.guru.presentation.screens.galleryProfile.store;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.repository.AuthRepository;
import restaurant.guru.domain.ProfileInteractor;
import restaurant.guru.domain.ReviewInteractor;
import restaurant.guru.presentation.mapper.profile.ProfileToProfileDetailMapper;
import restaurant.guru.presentation.screens.gallery.GalleryIncomingType;
import restaurant.guru.utils.resources.ResourceProvider;

public final class GalleryProfileStore_Factory {
  /**
   * Providers are kept rather than resolved values, so each dependency is looked up only when get
   * runs, not when the factory is built.
   */
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<ProfileToProfileDetailMapper> profileDetailMapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ReviewInteractor> reviewInteractorProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Stores the providers without null checks; a null provider only fails later, when get
   * dereferences it.
   */
  public GalleryProfileStore_Factory(Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ProfileToProfileDetailMapper> profileDetailMapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.profileDetailMapperProvider = profileDetailMapperProvider;
    this.resourceProvider = resourceProvider;
    this.reviewInteractorProvider = reviewInteractorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Each provider is read in constructor-argument order on every call, and galleryIncoming passes
   * through unchanged as the last constructor argument; two calls give two separate store objects.
   */
  public GalleryProfileStore get(GalleryIncomingType.FromProfile galleryIncoming) {
    return newInstance(profileInteractorProvider.get(), profileDetailMapperProvider.get(), resourceProvider.get(), reviewInteractorProvider.get(), authRepositoryProvider.get(), galleryIncoming);
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider, so the
   * fields can keep the dagger.internal.Provider type either way.
   */
  public static GalleryProfileStore_Factory create(
      javax.inject.Provider<ProfileInteractor> profileInteractorProvider,
      javax.inject.Provider<ProfileToProfileDetailMapper> profileDetailMapperProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<ReviewInteractor> reviewInteractorProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new GalleryProfileStore_Factory(Providers.asDaggerProvider(profileInteractorProvider), Providers.asDaggerProvider(profileDetailMapperProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(reviewInteractorProvider), Providers.asDaggerProvider(authRepositoryProvider));
  }

  /**
   * For callers that already hold dagger.internal providers; they are stored as given, with no
   * wrapping.
   */
  public static GalleryProfileStore_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ProfileToProfileDetailMapper> profileDetailMapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new GalleryProfileStore_Factory(profileInteractorProvider, profileDetailMapperProvider, resourceProvider, reviewInteractorProvider, authRepositoryProvider);
  }

  /**
   * Builds a store straight from resolved values without touching any provider; the parameter
   * order must match the GalleryProfileStore constructor.
   */
  public static GalleryProfileStore newInstance(ProfileInteractor profileInteractor,
      ProfileToProfileDetailMapper profileDetailMapper, ResourceProvider resourceProvider,
      ReviewInteractor reviewInteractor, AuthRepository authRepository,
      GalleryIncomingType.FromProfile galleryIncoming) {
    return new GalleryProfileStore(profileInteractor, profileDetailMapper, resourceProvider, reviewInteractor, authRepository, galleryIncoming);
  }
}
