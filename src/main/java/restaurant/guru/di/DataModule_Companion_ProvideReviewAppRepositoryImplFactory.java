/*
 * Supplies a ReviewAppRepositoryImpl by handing the GuruApiService from its provider to
 * DataModule.Companion.provideReviewAppRepositoryImpl. The factory keeps only that provider. It
 * resolves the service and re-runs the module method on every get(). Callers may construct it with
 * either provider type through the create overloads.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.GuruApiService;
import restaurant.guru.data.repository.impl.ReviewAppRepositoryImpl;

public final class DataModule_Companion_ProvideReviewAppRepositoryImplFactory implements Factory<ReviewAppRepositoryImpl> {
  /**
   * The service provider is the factory's only state, and it is fixed at construction.
   */
  private final Provider<GuruApiService> guruApiServiceProvider;

  public DataModule_Companion_ProvideReviewAppRepositoryImplFactory(
      Provider<GuruApiService> guruApiServiceProvider) {
    this.guruApiServiceProvider = guruApiServiceProvider;
  }

  @Override
  public ReviewAppRepositoryImpl get() {
    // The GuruApiService is fetched at call time, so if its provider yields different instances
    // over time, each repository receives whichever instance is current.
    return provideReviewAppRepositoryImpl(guruApiServiceProvider.get());
  }

  public static DataModule_Companion_ProvideReviewAppRepositoryImplFactory create(
      javax.inject.Provider<GuruApiService> guruApiServiceProvider) {
    // Providers.asDaggerProvider converts the javax.inject provider so a single constructor
    // signature serves both create overloads.
    return new DataModule_Companion_ProvideReviewAppRepositoryImplFactory(Providers.asDaggerProvider(guruApiServiceProvider));
  }

  public static DataModule_Companion_ProvideReviewAppRepositoryImplFactory create(
      Provider<GuruApiService> guruApiServiceProvider) {
    return new DataModule_Companion_ProvideReviewAppRepositoryImplFactory(guruApiServiceProvider);
  }

  public static ReviewAppRepositoryImpl provideReviewAppRepositoryImpl(
      GuruApiService guruApiService) {
    // A null from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideReviewAppRepositoryImpl(guruApiService));
  }
}
