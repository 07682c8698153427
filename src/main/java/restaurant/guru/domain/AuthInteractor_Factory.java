/*
 * Assembles AuthInteractor objects from ten dependencies, each held behind its own Dagger
 * provider. The static create overloads build the factory. get() resolves every provider and hands
 * the results to newInstance, which calls the constructor with them in the same positional order.
 * Nothing is cached, so each get() yields a new AuthInteractor. Whether the dependencies
 * themselves are shared between instances depends on how each provider is bound.
 */
package restaurant.guru.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.Preferences;
import restaurant.guru.data.remoteDataSource.cookie.PersistentCookieStore;
import restaurant.guru.data.repository.AuthRepository;
import restaurant.guru.data.repository.WishlistRepository;
import restaurant.guru.domain.mapper.favorite.WishListApiModelToWishModel;
import restaurant.guru.domain.mapper.profile.ProfileApiToProfileMapper;
import restaurant.guru.domain.mapper.review.ReviewAnswersApiToAnswerMapper;
import restaurant.guru.location.data.LocationRepository;
import restaurant.guru.utils.social_auth.GoogleAuth;

public final class AuthInteractor_Factory implements Factory<AuthInteractor> {
  /**
   * Fields hold providers, not instances, so nothing is resolved until get() runs. The order of
   * these ten fields matches the parameter order of the constructor and of newInstance.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<WishlistRepository> wishlistRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ProfileApiToProfileMapper> profileApiToProfileMapperProvider;

  private final Provider<ReviewAnswersApiToAnswerMapper> reviewAnswersApiToAnswerMapperProvider;

  private final Provider<WishListApiModelToWishModel> wishListApiModelToWishModelProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GoogleAuth> googleAuthProvider;

  private final Provider<PersistentCookieStore> persistentCookieStoreProvider;

  private final Provider<FileToMultiPartParser> fileToMultiPartParserProvider;

  /**
   * Stores the providers as given, without null checks. A null argument surfaces only as a
   * NullPointerException once get() dereferences it.
   */
  public AuthInteractor_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ProfileApiToProfileMapper> profileApiToProfileMapperProvider,
      Provider<ReviewAnswersApiToAnswerMapper> reviewAnswersApiToAnswerMapperProvider,
      Provider<WishListApiModelToWishModel> wishListApiModelToWishModelProvider,
      Provider<Preferences> preferencesProvider, Provider<GoogleAuth> googleAuthProvider,
      Provider<PersistentCookieStore> persistentCookieStoreProvider,
      Provider<FileToMultiPartParser> fileToMultiPartParserProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.profileApiToProfileMapperProvider = profileApiToProfileMapperProvider;
    this.reviewAnswersApiToAnswerMapperProvider = reviewAnswersApiToAnswerMapperProvider;
    this.wishListApiModelToWishModelProvider = wishListApiModelToWishModelProvider;
    this.preferencesProvider = preferencesProvider;
    this.googleAuthProvider = googleAuthProvider;
    this.persistentCookieStoreProvider = persistentCookieStoreProvider;
    this.fileToMultiPartParserProvider = fileToMultiPartParserProvider;
  }

  @Override
  public AuthInteractor get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // from authRepositoryProvider through fileToMultiPartParserProvider. If one throws, the later
    // ones are never asked and no AuthInteractor is created.
    return newInstance(authRepositoryProvider.get(), wishlistRepositoryProvider.get(), locationRepositoryProvider.get(), profileApiToProfileMapperProvider.get(), reviewAnswersApiToAnswerMapperProvider.get(), wishListApiModelToWishModelProvider.get(), preferencesProvider.get(), googleAuthProvider.get(), persistentCookieStoreProvider.get(), fileToMultiPartParserProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject.Provider values. Each of the ten is wrapped by
   * Providers.asDaggerProvider, so the fields keep the dagger.internal.Provider type the
   * constructor requires.
   */
  public static AuthInteractor_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<WishlistRepository> wishlistRepositoryProvider,
      javax.inject.Provider<LocationRepository> locationRepositoryProvider,
      javax.inject.Provider<ProfileApiToProfileMapper> profileApiToProfileMapperProvider,
      javax.inject.Provider<ReviewAnswersApiToAnswerMapper> reviewAnswersApiToAnswerMapperProvider,
      javax.inject.Provider<WishListApiModelToWishModel> wishListApiModelToWishModelProvider,
      javax.inject.Provider<Preferences> preferencesProvider,
      javax.inject.Provider<GoogleAuth> googleAuthProvider,
      javax.inject.Provider<PersistentCookieStore> persistentCookieStoreProvider,
      javax.inject.Provider<FileToMultiPartParser> fileToMultiPartParserProvider) {
    return new AuthInteractor_Factory(Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(wishlistRepositoryProvider), Providers.asDaggerProvider(locationRepositoryProvider), Providers.asDaggerProvider(profileApiToProfileMapperProvider), Providers.asDaggerProvider(reviewAnswersApiToAnswerMapperProvider), Providers.asDaggerProvider(wishListApiModelToWishModelProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(googleAuthProvider), Providers.asDaggerProvider(persistentCookieStoreProvider), Providers.asDaggerProvider(fileToMultiPartParserProvider));
  }

  /**
   * Overload for providers that are already of the dagger.internal.Provider type. They are stored
   * unwrapped, so no adapter layer is added per dependency.
   */
  public static AuthInteractor_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ProfileApiToProfileMapper> profileApiToProfileMapperProvider,
      Provider<ReviewAnswersApiToAnswerMapper> reviewAnswersApiToAnswerMapperProvider,
      Provider<WishListApiModelToWishModel> wishListApiModelToWishModelProvider,
      Provider<Preferences> preferencesProvider, Provider<GoogleAuth> googleAuthProvider,
      Provider<PersistentCookieStore> persistentCookieStoreProvider,
      Provider<FileToMultiPartParser> fileToMultiPartParserProvider) {
    return new AuthInteractor_Factory(authRepositoryProvider, wishlistRepositoryProvider, locationRepositoryProvider, profileApiToProfileMapperProvider, reviewAnswersApiToAnswerMapperProvider, wishListApiModelToWishModelProvider, preferencesProvider, googleAuthProvider, persistentCookieStoreProvider, fileToMultiPartParserProvider);
  }

  /**
   * Lets a caller that already holds the ten objects construct the interactor without any
   * provider. Its parameter order must stay in step with both the AuthInteractor constructor and
   * the call in get(), since every value is passed positionally.
   */
  public static AuthInteractor newInstance(AuthRepository authRepository,
      WishlistRepository wishlistRepository, LocationRepository locationRepository,
      ProfileApiToProfileMapper profileApiToProfileMapper,
      ReviewAnswersApiToAnswerMapper reviewAnswersApiToAnswerMapper,
      WishListApiModelToWishModel wishListApiModelToWishModel, Preferences preferences,
      GoogleAuth googleAuth, PersistentCookieStore persistentCookieStore,
      FileToMultiPartParser fileToMultiPartParser) {
    return new AuthInteractor(authRepository, wishlistRepository, locationRepository, profileApiToProfileMapper, reviewAnswersApiToAnswerMapper, wishListApiModelToWishModel, preferences, googleAuth, persistentCookieStore, fileToMultiPartParser);
  }
}
