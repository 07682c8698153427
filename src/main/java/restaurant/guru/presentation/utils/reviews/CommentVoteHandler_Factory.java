/*
 * Builds CommentVoteHandler objects from a ReviewInteractor that is obtained through a stored
 * provider. get resolves that provider on each call and passes the result to newInstance, so every
 * call returns a new handler. The create overloads accept either javax.inject or dagger.internal
 * providers; the former are wrapped with Providers.asDaggerProvider first.
 */
package restaurant.guru.presentation.utils.reviews;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.ReviewInteractor;

public final class CommentVoteHandler_Factory implements Factory<CommentVoteHandler> {
  private final Provider<ReviewInteractor> reviewInteractorProvider;

  public CommentVoteHandler_Factory(Provider<ReviewInteractor> reviewInteractorProvider) {
    this.reviewInteractorProvider = reviewInteractorProvider;
  }

  @Override
  public CommentVoteHandler get() {
    // The interactor is read from the provider at call time, not captured when the factory is
    // constructed.
    return newInstance(reviewInteractorProvider.get());
  }

  public static CommentVoteHandler_Factory create(
      javax.inject.Provider<ReviewInteractor> reviewInteractorProvider) {
    return new CommentVoteHandler_Factory(Providers.asDaggerProvider(reviewInteractorProvider));
  }

  public static CommentVoteHandler_Factory create(
      Provider<ReviewInteractor> reviewInteractorProvider) {
    return new CommentVoteHandler_Factory(reviewInteractorProvider);
  }

  public static CommentVoteHandler newInstance(ReviewInteractor reviewInteractor) {
    return new CommentVoteHandler(reviewInteractor);
  }
}
