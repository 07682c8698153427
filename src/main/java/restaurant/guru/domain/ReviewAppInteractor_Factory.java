/*
 * Creates a ReviewAppInteractor whenever get() is called. Its single ReviewAppRepository is
 * resolved from the stored provider at that moment, not at construction.
 */
package restaurant.guru.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.repository.ReviewAppRepository;

public final class ReviewAppInteractor_Factory implements Factory<ReviewAppInteractor> {
  private final Provider<ReviewAppRepository> reviewAppRepositoryProvider;

  public ReviewAppInteractor_Factory(Provider<ReviewAppRepository> reviewAppRepositoryProvider) {
    this.reviewAppRepositoryProvider = reviewAppRepositoryProvider;
  }

  @Override
  public ReviewAppInteractor get() {
    return newInstance(reviewAppRepositoryProvider.get());
  }

  public static ReviewAppInteractor_Factory create(
      javax.inject.Provider<ReviewAppRepository> reviewAppRepositoryProvider) {
    // Wraps the javax.inject.Provider with Providers.asDaggerProvider, so the constructor receives
    // the dagger.internal.Provider type it stores.
    return new ReviewAppInteractor_Factory(Providers.asDaggerProvider(reviewAppRepositoryProvider));
  }

  public static ReviewAppInteractor_Factory create(
      Provider<ReviewAppRepository> reviewAppRepositoryProvider) {
    return new ReviewAppInteractor_Factory(reviewAppRepositoryProvider);
  }

  public static ReviewAppInteractor newInstance(ReviewAppRepository reviewAppRepository) {
    // This is the one place the interactor is constructed. It is shared by get() and by any caller
    // that already holds a repository.
    return new ReviewAppInteractor(reviewAppRepository);
  }
}
