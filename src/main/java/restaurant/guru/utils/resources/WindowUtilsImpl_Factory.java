/*
 * Builds a WindowUtilsImpl on each get() call, passing it the Context the stored provider yields
 * at that time. No instance is cached here, so each call returns a distinct object.
 */
package restaurant.guru.utils.resources;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WindowUtilsImpl_Factory implements Factory<WindowUtilsImpl> {
  private final Provider<Context> contextProvider;

  public WindowUtilsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WindowUtilsImpl get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Adapts a javax.inject provider to Dagger's Provider before construction, so one field type
   * covers both entry points.
   */
  public static WindowUtilsImpl_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new WindowUtilsImpl_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static WindowUtilsImpl_Factory create(Provider<Context> contextProvider) {
    return new WindowUtilsImpl_Factory(contextProvider);
  }

  public static WindowUtilsImpl newInstance(Context context) {
    return new WindowUtilsImpl(context);
  }
}
