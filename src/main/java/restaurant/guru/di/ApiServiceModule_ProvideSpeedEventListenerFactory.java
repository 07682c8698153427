/*
 * Supplies a SpeedEventListener built from Preferences. get() resolves the preferences provider
 * and forwards the result to ApiServiceModule.provideSpeedEventListener. The listener is one of
 * the seven inputs of ApiServiceModule_ProvideHttpClientBuilderFactory, so Preferences reaches
 * that builder both directly and through this listener.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.Preferences;
import restaurant.guru.data.remoteDataSource.SpeedEventListener;

public final class ApiServiceModule_ProvideSpeedEventListenerFactory implements Factory<SpeedEventListener> {
  private final ApiServiceModule module;

  private final Provider<Preferences> preferencesProvider;

  public ApiServiceModule_ProvideSpeedEventListenerFactory(ApiServiceModule module,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SpeedEventListener get() {
    return provideSpeedEventListener(module, preferencesProvider.get());
  }

  /**
   * Adapts a javax.inject preferences provider with Providers.asDaggerProvider.
   */
  public static ApiServiceModule_ProvideSpeedEventListenerFactory create(ApiServiceModule module,
      javax.inject.Provider<Preferences> preferencesProvider) {
    return new ApiServiceModule_ProvideSpeedEventListenerFactory(module, Providers.asDaggerProvider(preferencesProvider));
  }

  public static ApiServiceModule_ProvideSpeedEventListenerFactory create(ApiServiceModule module,
      Provider<Preferences> preferencesProvider) {
    return new ApiServiceModule_ProvideSpeedEventListenerFactory(module, preferencesProvider);
  }

  /**
   * Static path that takes Preferences directly; it throws if the module returns null.
   */
  public static SpeedEventListener provideSpeedEventListener(ApiServiceModule instance,
      Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideSpeedEventListener(preferences));
  }
}
