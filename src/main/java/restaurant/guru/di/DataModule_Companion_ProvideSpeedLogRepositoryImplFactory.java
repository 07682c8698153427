/*
 * Supplies the speed-log repository from a LogApi and a SpeedEventListener. Each get() reads both
 * providers and passes the values to DataModule.Companion.provideSpeedLogRepositoryImpl, whose
 * result must not be null. The create overloads only differ in whether the providers need wrapping
 * into Dagger's Provider type. The factory stores providers, not values, so every get() repeats
 * the lookup.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.SpeedEventListener;
import restaurant.guru.data.remoteDataSource.api.LogApi;
import restaurant.guru.data.repository.impl.SpeedLogRepositoryImpl;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_Companion_ProvideSpeedLogRepositoryImplFactory implements Factory<SpeedLogRepositoryImpl> {
  private final Provider<LogApi> speedLogApiProvider;

  private final Provider<SpeedEventListener> speedEventListenerProvider;

  public DataModule_Companion_ProvideSpeedLogRepositoryImplFactory(
      Provider<LogApi> speedLogApiProvider, Provider<SpeedEventListener> speedEventListenerProvider) {
    this.speedLogApiProvider = speedLogApiProvider;
    this.speedEventListenerProvider = speedEventListenerProvider;
  }

  @Override
  public SpeedLogRepositoryImpl get() {
    // The API provider is asked before the listener provider, because Java evaluates arguments
    // from left to right. If the first one throws, the second is never called.
    return provideSpeedLogRepositoryImpl(speedLogApiProvider.get(), speedEventListenerProvider.get());
  }

  public static DataModule_Companion_ProvideSpeedLogRepositoryImplFactory create(
      javax.inject.Provider<LogApi> speedLogApiProvider,
      javax.inject.Provider<SpeedEventListener> speedEventListenerProvider) {
    // Both javax.inject providers are adapted with Providers.asDaggerProvider before they reach
    // the constructor.
    return new DataModule_Companion_ProvideSpeedLogRepositoryImplFactory(Providers.asDaggerProvider(speedLogApiProvider), Providers.asDaggerProvider(speedEventListenerProvider));
  }

  public static DataModule_Companion_ProvideSpeedLogRepositoryImplFactory create(
      Provider<LogApi> speedLogApiProvider,
      Provider<SpeedEventListener> speedEventListenerProvider) {
    return new DataModule_Companion_ProvideSpeedLogRepositoryImplFactory(speedLogApiProvider, speedEventListenerProvider);
  }

  public static SpeedLogRepositoryImpl provideSpeedLogRepositoryImpl(LogApi api,
      SpeedEventListener speedEventListener) {
    // Throws if the module method returns null, so callers can rely on a non-null repository.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideSpeedLogRepositoryImpl(api, speedEventListener));
  }
}
