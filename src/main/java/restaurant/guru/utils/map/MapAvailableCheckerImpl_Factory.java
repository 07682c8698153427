/*
 * Builds a MapAvailableCheckerImpl on each get() call from whatever Context the stored provider
 * returns at that moment. The two create overloads accept either a javax.inject or a Dagger
 * provider, and the javax.inject one is wrapped first.
 */
package restaurant.guru.utils.map;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MapAvailableCheckerImpl_Factory implements Factory<MapAvailableCheckerImpl> {
  private final Provider<Context> contextProvider;

  public MapAvailableCheckerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapAvailableCheckerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static MapAvailableCheckerImpl_Factory create(javax.inject.Provider<Context> contextProvider) {
    // Wraps the standard provider so the constructor deals only with Dagger's Provider type.
    return new MapAvailableCheckerImpl_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static MapAvailableCheckerImpl_Factory create(Provider<Context> contextProvider) {
    return new MapAvailableCheckerImpl_Factory(contextProvider);
  }

  public static MapAvailableCheckerImpl newInstance(Context context) {
    return new MapAvailableCheckerImpl(context);
  }
}
