/*
 * Builds DebugNotification instances for Dagger from a Preferences provider and a Context
 * provider. get() reads both providers on every call and passes the values, preferences first, to
 * newInstance, which calls the DebugNotification constructor. The create overloads accept either
 * javax.inject providers, which are wrapped, or Dagger providers, which are stored directly.
 */
package restaurant.guru.presentation.debug.notification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.Preferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DebugNotification_Factory implements Factory<DebugNotification> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public DebugNotification_Factory(Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DebugNotification get() {
    // Each call builds a new DebugNotification, and whether it shares Preferences or Context with
    // earlier ones depends on the providers.
    return newInstance(preferencesProvider.get(), contextProvider.get());
  }

  public static DebugNotification_Factory create(
      javax.inject.Provider<Preferences> preferencesProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new DebugNotification_Factory(Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static DebugNotification_Factory create(Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider) {
    return new DebugNotification_Factory(preferencesProvider, contextProvider);
  }

  // Lets callers that already hold both values skip the providers.
  public static DebugNotification newInstance(Preferences preferences, Context context) {
    return new DebugNotification(preferences, context);
  }
}
