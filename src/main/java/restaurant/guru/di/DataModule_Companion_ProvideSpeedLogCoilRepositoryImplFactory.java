/*
 * Supplies the repository built from a LogApi, a CoilHttpEventListener and Preferences. On each
 * get() it asks the three providers for their values and passes them to
 * DataModule.Companion.provideSpeedLogCoilRepositoryImpl. The two create overloads differ only in
 * whether the providers are first wrapped with Providers.asDaggerProvider.
 * provideSpeedLogCoilRepositoryImpl can be called directly when the three values are already at
 * hand. This class keeps no built instance.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.Preferences;
import restaurant.guru.data.remoteDataSource.api.LogApi;
import restaurant.guru.data.remoteDataSource.coil.CoilHttpEventListener;
import restaurant.guru.data.repository.impl.SpeedLogCoilRepositoryImpl;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_Companion_ProvideSpeedLogCoilRepositoryImplFactory implements Factory<SpeedLogCoilRepositoryImpl> {
  // The three provider fields are set once in the constructor and are only read afterwards, so one
  // factory always draws from the same sources.
  private final Provider<LogApi> speedLogApiProvider;

  private final Provider<CoilHttpEventListener> coilHttpEventListenerProvider;

  private final Provider<Preferences> preferencesProvider;

  public DataModule_Companion_ProvideSpeedLogCoilRepositoryImplFactory(
      Provider<LogApi> speedLogApiProvider,
      Provider<CoilHttpEventListener> coilHttpEventListenerProvider,
      Provider<Preferences> preferencesProvider) {
    this.speedLogApiProvider = speedLogApiProvider;
    this.coilHttpEventListenerProvider = coilHttpEventListenerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SpeedLogCoilRepositoryImpl get() {
    // Java evaluates arguments from left to right, so the API is requested first, then the
    // listener, then the preferences. If an earlier provider throws, the later ones are never
    // asked.
    return provideSpeedLogCoilRepositoryImpl(speedLogApiProvider.get(), coilHttpEventListenerProvider.get(), preferencesProvider.get());
  }

  public static DataModule_Companion_ProvideSpeedLogCoilRepositoryImplFactory create(
      javax.inject.Provider<LogApi> speedLogApiProvider,
      javax.inject.Provider<CoilHttpEventListener> coilHttpEventListenerProvider,
      javax.inject.Provider<Preferences> preferencesProvider) {
    // Providers from javax.inject are adapted to Dagger's Provider type before they reach the
    // constructor. A caller that already holds Dagger providers reaches the overload below, which
    // skips this step.
    return new DataModule_Companion_ProvideSpeedLogCoilRepositoryImplFactory(Providers.asDaggerProvider(speedLogApiProvider), Providers.asDaggerProvider(coilHttpEventListenerProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  public static DataModule_Companion_ProvideSpeedLogCoilRepositoryImplFactory create(
      Provider<LogApi> speedLogApiProvider,
      Provider<CoilHttpEventListener> coilHttpEventListenerProvider,
      Provider<Preferences> preferencesProvider) {
    return new DataModule_Companion_ProvideSpeedLogCoilRepositoryImplFactory(speedLogApiProvider, coilHttpEventListenerProvider, preferencesProvider);
  }

  public static SpeedLogCoilRepositoryImpl provideSpeedLogCoilRepositoryImpl(LogApi api,
      CoilHttpEventListener coilHttpEventListener, Preferences preferences) {
    // Throws if the module method returns null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideSpeedLogCoilRepositoryImpl(api, coilHttpEventListener, preferences));
  }
}
