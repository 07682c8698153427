/*
 * Builds a Notifier from a Context supplied by a stored provider. get() reads the provider once
 * per call and passes the value to newInstance, which calls the Notifier constructor.
 */
package restaurant.guru.notification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class Notifier_Factory implements Factory<Notifier> {
  private final Provider<Context> contextProvider;

  public Notifier_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Notifier get() {
    return newInstance(contextProvider.get());
  }

  public static Notifier_Factory create(javax.inject.Provider<Context> contextProvider) {
    // The javax.inject provider is adapted with Providers.asDaggerProvider to fit the
    // constructor's Dagger Provider parameter.
    return new Notifier_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static Notifier_Factory create(Provider<Context> contextProvider) {
    return new Notifier_Factory(contextProvider);
  }

  public static Notifier newInstance(Context context) {
    return new Notifier(context);
  }
}
