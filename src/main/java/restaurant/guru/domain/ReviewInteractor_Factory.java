/*
 * Builds a ReviewInteractor from five collaborators: a ReviewRepository, a
 * ReviewsApiToReviewMapper, an AuthRepository, a LocationRepository and a FileToMultiPartParser.
 * Providers for all five are kept from construction, and get() resolves them in that order.
 * newInstance passes them positionally to the interactor constructor, so every get() call yields a
 * separate interactor.
 */
package restaurant.guru.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.repository.AuthRepository;
import restaurant.guru.data.repository.ReviewRepository;
import restaurant.guru.domain.mapper.review.ReviewsApiToReviewMapper;
import restaurant.guru.location.data.LocationRepository;

public final class ReviewInteractor_Factory implements Factory<ReviewInteractor> {
  private final Provider<ReviewRepository> reviewRepositoryProvider;

  /**
   * This field is named reviewMapperProvider but holds a Provider of ReviewsApiToReviewMapper. It
   * supplies the second constructor argument.
   */
  private final Provider<ReviewsApiToReviewMapper> reviewMapperProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * FileToMultiPartParser is in the same package as this factory, so it needs no import.
   */
  private final Provider<FileToMultiPartParser> fileToMultiPartParserProvider;

  public ReviewInteractor_Factory(Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<ReviewsApiToReviewMapper> reviewMapperProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<FileToMultiPartParser> fileToMultiPartParserProvider) {
    this.reviewRepositoryProvider = reviewRepositoryProvider;
    this.reviewMapperProvider = reviewMapperProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.fileToMultiPartParserProvider = fileToMultiPartParserProvider;
  }

  @Override
  public ReviewInteractor get() {
    // Arguments are evaluated left to right. If the AuthRepository provider fails, for example,
    // the location and parser providers are never called for that request.
    return newInstance(reviewRepositoryProvider.get(), reviewMapperProvider.get(), authRepositoryProvider.get(), locationRepositoryProvider.get(), fileToMultiPartParserProvider.get());
  }

  public static ReviewInteractor_Factory create(
      javax.inject.Provider<ReviewRepository> reviewRepositoryProvider,
      javax.inject.Provider<ReviewsApiToReviewMapper> reviewMapperProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<LocationRepository> locationRepositoryProvider,
      javax.inject.Provider<FileToMultiPartParser> fileToMultiPartParserProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider. Otherwise this
    // overload works like the other create overload.
    return new ReviewInteractor_Factory(Providers.asDaggerProvider(reviewRepositoryProvider), Providers.asDaggerProvider(reviewMapperProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(locationRepositoryProvider), Providers.asDaggerProvider(fileToMultiPartParserProvider));
  }

  public static ReviewInteractor_Factory create(
      Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<ReviewsApiToReviewMapper> reviewMapperProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<FileToMultiPartParser> fileToMultiPartParserProvider) {
    return new ReviewInteractor_Factory(reviewRepositoryProvider, reviewMapperProvider, authRepositoryProvider, locationRepositoryProvider, fileToMultiPartParserProvider);
  }

  public static ReviewInteractor newInstance(ReviewRepository reviewRepository,
      ReviewsApiToReviewMapper reviewMapper, AuthRepository authRepository,
      LocationRepository locationRepository, FileToMultiPartParser fileToMultiPartParser) {
    // This is a positional call into the ReviewInteractor constructor, and get() reaches the
    // interactor only through here. If that constructor's parameters change, this call and the
    // argument list in get() must be updated together.
    return new ReviewInteractor(reviewRepository, reviewMapper, authRepository, locationRepository, fileToMultiPartParser);
  }
}
