/*
 * Produces a ReviewRepositoryImpl from a CommentsApi and Preferences, both drawn from providers,
 * via DataModule.Companion.provideReviewRepositoryImpl. The constructor records the two providers.
 * Each get() resolves both and builds a repository through the static method, which also performs
 * the non-null check. The create overloads accept javax.inject or Dagger providers and differ only
 * in the adaptation step.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.Preferences;
import restaurant.guru.data.remoteDataSource.api.CommentsApi;
import restaurant.guru.data.repository.impl.ReviewRepositoryImpl;

public final class DataModule_Companion_ProvideReviewRepositoryImplFactory implements Factory<ReviewRepositoryImpl> {
  private final Provider<CommentsApi> commentsApiProvider;

  /**
   * Supplies the Preferences passed to the repository together with the comments API.
   */
  private final Provider<Preferences> preferencesProvider;

  public DataModule_Companion_ProvideReviewRepositoryImplFactory(
      Provider<CommentsApi> commentsApiProvider, Provider<Preferences> preferencesProvider) {
    this.commentsApiProvider = commentsApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReviewRepositoryImpl get() {
    // The comments API is requested first and the preferences second. If the first provider
    // throws, the second is never consulted.
    return provideReviewRepositoryImpl(commentsApiProvider.get(), preferencesProvider.get());
  }

  public static DataModule_Companion_ProvideReviewRepositoryImplFactory create(
      javax.inject.Provider<CommentsApi> commentsApiProvider,
      javax.inject.Provider<Preferences> preferencesProvider) {
    // Both javax.inject providers are wrapped with Providers.asDaggerProvider before construction,
    // in the same order as the constructor's parameters.
    return new DataModule_Companion_ProvideReviewRepositoryImplFactory(Providers.asDaggerProvider(commentsApiProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  public static DataModule_Companion_ProvideReviewRepositoryImplFactory create(
      Provider<CommentsApi> commentsApiProvider, Provider<Preferences> preferencesProvider) {
    return new DataModule_Companion_ProvideReviewRepositoryImplFactory(commentsApiProvider, preferencesProvider);
  }

  public static ReviewRepositoryImpl provideReviewRepositoryImpl(CommentsApi commentsApi,
      Preferences preferences) {
    // The module method's result passes through checkNotNullFromProvides, so a null return fails
    // fast here rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideReviewRepositoryImpl(commentsApi, preferences));
  }
}
