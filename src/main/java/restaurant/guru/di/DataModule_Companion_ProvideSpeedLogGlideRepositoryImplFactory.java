/*
 * Supplies the repository built from a LogApi, Preferences and a LoggerInConsole. On each get() it
 * reads the three providers and hands the values to
 * DataModule.Companion.provideSpeedLogGlideRepositoryImpl. One create overload wraps javax.inject
 * providers with Providers.asDaggerProvider and the other takes Dagger providers as they are. The
 * static provide method serves callers that already hold the three values, and this class caches
 * nothing.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.LoggerInConsole;
import restaurant.guru.data.Preferences;
import restaurant.guru.data.remoteDataSource.api.LogApi;
import restaurant.guru.data.repository.impl.SpeedLogGlideRepositoryImpl;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_Companion_ProvideSpeedLogGlideRepositoryImplFactory implements Factory<SpeedLogGlideRepositoryImpl> {
  // These fields hold the same provider objects for the whole life of the factory. Each get() asks
  // all three of them again.
  private final Provider<LogApi> speedLogApiProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<LoggerInConsole> loggerInConsoleProvider;

  public DataModule_Companion_ProvideSpeedLogGlideRepositoryImplFactory(
      Provider<LogApi> speedLogApiProvider, Provider<Preferences> preferencesProvider,
      Provider<LoggerInConsole> loggerInConsoleProvider) {
    this.speedLogApiProvider = speedLogApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerInConsoleProvider = loggerInConsoleProvider;
  }

  @Override
  public SpeedLogGlideRepositoryImpl get() {
    // Arguments are evaluated from left to right: API, then preferences, then logger. Preferences
    // come second here, unlike the Coil variant, so keep this order matching the provide method's
    // parameter list.
    return provideSpeedLogGlideRepositoryImpl(speedLogApiProvider.get(), preferencesProvider.get(), loggerInConsoleProvider.get());
  }

  public static DataModule_Companion_ProvideSpeedLogGlideRepositoryImplFactory create(
      javax.inject.Provider<LogApi> speedLogApiProvider,
      javax.inject.Provider<Preferences> preferencesProvider,
      javax.inject.Provider<LoggerInConsole> loggerInConsoleProvider) {
    // Each javax.inject provider is wrapped into Dagger's Provider type before construction.
    return new DataModule_Companion_ProvideSpeedLogGlideRepositoryImplFactory(Providers.asDaggerProvider(speedLogApiProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(loggerInConsoleProvider));
  }

  public static DataModule_Companion_ProvideSpeedLogGlideRepositoryImplFactory create(
      Provider<LogApi> speedLogApiProvider, Provider<Preferences> preferencesProvider,
      Provider<LoggerInConsole> loggerInConsoleProvider) {
    return new DataModule_Companion_ProvideSpeedLogGlideRepositoryImplFactory(speedLogApiProvider, preferencesProvider, loggerInConsoleProvider);
  }

  public static SpeedLogGlideRepositoryImpl provideSpeedLogGlideRepositoryImpl(LogApi api,
      Preferences preferences, LoggerInConsole loggerInConsole) {
    // A null from the module method makes checkNotNullFromProvides throw instead of returning.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideSpeedLogGlideRepositoryImpl(api, preferences, loggerInConsole));
  }
}
