/*
 * Builds a GoogleAuth on each get() call from the Context the stored provider returns at that
 * time, so each caller receives its own instance.
 */
package restaurant.guru.utils.social_auth;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GoogleAuth_Factory implements Factory<GoogleAuth> {
  private final Provider<Context> contextProvider;

  public GoogleAuth_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleAuth get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Adapts the javax.inject provider to Dagger's Provider type, and then both overloads reach the
   * same constructor.
   */
  public static GoogleAuth_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new GoogleAuth_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static GoogleAuth_Factory create(Provider<Context> contextProvider) {
    return new GoogleAuth_Factory(contextProvider);
  }

  public static GoogleAuth newInstance(Context context) {
    return new GoogleAuth(context);
  }
}
