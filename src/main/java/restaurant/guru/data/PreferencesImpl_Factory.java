/*
 * Builds PreferencesImpl objects for dependency injection from a Context and a Gson supplied by
 * providers. The constructor only stores the two providers, and get() queries them, so both values
 * are resolved when an instance is requested rather than when the factory is built. Both create
 * overloads end in the same constructor, and newInstance lets callers build the object directly
 * from concrete values.
 */
package restaurant.guru.data;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencesImpl_Factory implements Factory<PreferencesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PreferencesImpl_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesImpl get() {
    // No instance is cached here, so every get() asks both providers again and passes the results
    // to newInstance, which constructs a new PreferencesImpl.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static PreferencesImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    // Providers.asDaggerProvider wraps each javax.inject provider so that this overload can reuse
    // the constructor that takes dagger.internal.Provider.
    return new PreferencesImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static PreferencesImpl_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new PreferencesImpl_Factory(contextProvider, gsonProvider);
  }

  public static PreferencesImpl newInstance(Context context, Gson gson) {
    return new PreferencesImpl(context, gson);
  }
}
