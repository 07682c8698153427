/*
 * Builds AddReviewStore objects from three injected services plus an AddReviewIncoming value that
 * the caller supplies at creation time. The constructor stores the providers, get draws one value
 * from each, and newInstance calls the AddReviewStore constructor. The create overloads accept
 * either javax.inject providers, wrapped through Providers.asDaggerProvider, or Dagger providers
 * used as they are.
 */
package restaurant.guru.presentation.screens.review.add_review;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.AuthInteractor;
import restaurant.guru.domain.ReviewInteractor;
import restaurant.guru.presentation.screens.review.add_review.models.AddReviewIncoming;
import restaurant.guru.utils.resources.ResourceProvider;

public final class AddReviewStore_Factory {
  private final Provider<ReviewInteractor> reviewInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public AddReviewStore_Factory(Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.reviewInteractorProvider = reviewInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Each call gets a fresh value from all three providers and passes incomingData through
   * unchanged as the last constructor argument.
   */
  public AddReviewStore get(AddReviewIncoming incomingData) {
    return newInstance(reviewInteractorProvider.get(), authInteractorProvider.get(), resourceProvider.get(), incomingData);
  }

  /**
   * Adapts each javax.inject provider to a Dagger provider before building the factory.
   */
  public static AddReviewStore_Factory create(
      javax.inject.Provider<ReviewInteractor> reviewInteractorProvider,
      javax.inject.Provider<AuthInteractor> authInteractorProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider) {
    return new AddReviewStore_Factory(Providers.asDaggerProvider(reviewInteractorProvider), Providers.asDaggerProvider(authInteractorProvider), Providers.asDaggerProvider(resourceProvider));
  }

  public static AddReviewStore_Factory create(
      Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AddReviewStore_Factory(reviewInteractorProvider, authInteractorProvider, resourceProvider);
  }

  /**
   * Forwards its arguments positionally, so this order must stay in step with the AddReviewStore
   * constructor.
   */
  public static AddReviewStore newInstance(ReviewInteractor reviewInteractor,
      AuthInteractor authInteractor, ResourceProvider resourceProvider,
      AddReviewIncoming incomingData) {
    return new AddReviewStore(reviewInteractor, authInteractor, resourceProvider, incomingData);
  }
}
