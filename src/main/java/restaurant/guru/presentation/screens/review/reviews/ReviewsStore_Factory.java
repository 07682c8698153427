/*
 * Builds ReviewsStore instances that need both injected dependencies and a Bundle supplied by the
 * caller. The constructor stores four providers, and each call to get pulls a value from every
 * provider and passes them with the Bundle to newInstance, which runs the ReviewsStore
 * constructor. The two create overloads differ only in the provider type they accept:
 * javax.inject.Provider values are first wrapped with Providers.asDaggerProvider, while
 * dagger.internal.Provider values are stored as given.
 */
package restaurant.guru.presentation.screens.review.reviews;

import android.os.Bundle;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.AuthInteractor;
import restaurant.guru.domain.RestaurantInteractor;
import restaurant.guru.domain.ReviewInteractor;
import restaurant.guru.presentation.utils.reviews.CommentVoteHandler;

public final class ReviewsStore_Factory {
  private final Provider<ReviewInteractor> reviewInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<CommentVoteHandler> commentVoteHandlerProvider;

  public ReviewsStore_Factory(Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<CommentVoteHandler> commentVoteHandlerProvider) {
    this.reviewInteractorProvider = reviewInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.restaurantInteractorProvider = restaurantInteractorProvider;
    this.commentVoteHandlerProvider = commentVoteHandlerProvider;
  }

  /**
   * Resolves all four dependencies at call time rather than at construction, so every store gets
   * whatever its providers return at that moment; the factory does not keep the Bundle and only
   * passes it through.
   */
  public ReviewsStore get(Bundle savedStateHandle) {
    return newInstance(reviewInteractorProvider.get(), authInteractorProvider.get(), restaurantInteractorProvider.get(), commentVoteHandlerProvider.get(), savedStateHandle);
  }

  public static ReviewsStore_Factory create(
      javax.inject.Provider<ReviewInteractor> reviewInteractorProvider,
      javax.inject.Provider<AuthInteractor> authInteractorProvider,
      javax.inject.Provider<RestaurantInteractor> restaurantInteractorProvider,
      javax.inject.Provider<CommentVoteHandler> commentVoteHandlerProvider) {
    // Wrapping each javax provider means both create overloads end with fields of the same
    // dagger.internal.Provider type.
    return new ReviewsStore_Factory(Providers.asDaggerProvider(reviewInteractorProvider), Providers.asDaggerProvider(authInteractorProvider), Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(commentVoteHandlerProvider));
  }

  public static ReviewsStore_Factory create(Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<CommentVoteHandler> commentVoteHandlerProvider) {
    return new ReviewsStore_Factory(reviewInteractorProvider, authInteractorProvider, restaurantInteractorProvider, commentVoteHandlerProvider);
  }

  /**
   * Static, so a caller that already holds the dependencies can build a store without a factory
   * instance; argument order must match the ReviewsStore constructor.
   */
  public static ReviewsStore newInstance(ReviewInteractor reviewInteractor,
      AuthInteractor authInteractor, RestaurantInteractor restaurantInteractor,
      CommentVoteHandler commentVoteHandler, Bundle savedStateHandle) {
    return new ReviewsStore(reviewInteractor, authInteractor, restaurantInteractor, commentVoteHandler, savedStateHandle);
  }
}
