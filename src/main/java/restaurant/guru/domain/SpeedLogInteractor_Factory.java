/*
 * Produces SpeedLogInteractor objects from a SpeedLogRepository and a SpeedLogImageRepository.
 * Both providers are stored at construction and resolved each time get() runs, the repository
 * first. The results are then passed through newInstance to the interactor constructor.
 */
package restaurant.guru.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.repository.SpeedLogImageRepository;
import restaurant.guru.data.repository.SpeedLogRepository;

public final class SpeedLogInteractor_Factory implements Factory<SpeedLogInteractor> {
  private final Provider<SpeedLogRepository> speedLogRepositoryProvider;

  /**
   * This field is named speedLogCoilRepositoryProvider but is typed as a Provider of
   * SpeedLogImageRepository. It supplies the second constructor argument.
   */
  private final Provider<SpeedLogImageRepository> speedLogCoilRepositoryProvider;

  public SpeedLogInteractor_Factory(Provider<SpeedLogRepository> speedLogRepositoryProvider,
      Provider<SpeedLogImageRepository> speedLogCoilRepositoryProvider) {
    this.speedLogRepositoryProvider = speedLogRepositoryProvider;
    this.speedLogCoilRepositoryProvider = speedLogCoilRepositoryProvider;
  }

  @Override
  public SpeedLogInteractor get() {
    // If the first provider throws, the image repository provider is not called and no interactor
    // is built.
    return newInstance(speedLogRepositoryProvider.get(), speedLogCoilRepositoryProvider.get());
  }

  public static SpeedLogInteractor_Factory create(
      javax.inject.Provider<SpeedLogRepository> speedLogRepositoryProvider,
      javax.inject.Provider<SpeedLogImageRepository> speedLogCoilRepositoryProvider) {
    // Both javax.inject.Provider arguments are wrapped with Providers.asDaggerProvider before they
    // are stored.
    return new SpeedLogInteractor_Factory(Providers.asDaggerProvider(speedLogRepositoryProvider), Providers.asDaggerProvider(speedLogCoilRepositoryProvider));
  }

  public static SpeedLogInteractor_Factory create(
      Provider<SpeedLogRepository> speedLogRepositoryProvider,
      Provider<SpeedLogImageRepository> speedLogCoilRepositoryProvider) {
    return new SpeedLogInteractor_Factory(speedLogRepositoryProvider, speedLogCoilRepositoryProvider);
  }

  public static SpeedLogInteractor newInstance(SpeedLogRepository speedLogRepository,
      SpeedLogImageRepository speedLogCoilRepository) {
    // The argument order is fixed: the SpeedLogRepository goes first, then the
    // SpeedLogImageRepository, as passed to the SpeedLogInteractor constructor.
    return new SpeedLogInteractor(speedLogRepository, speedLogCoilRepository);
  }
}
