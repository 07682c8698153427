/*
 * Creates FileToMultiPartParser objects from an Android Context supplied by a Dagger provider.
 * Each get() fetches the Context and constructs a new parser through newInstance.
 */
package restaurant.guru.domain;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FileToMultiPartParser_Factory implements Factory<FileToMultiPartParser> {
  private final Provider<Context> contextProvider;

  public FileToMultiPartParser_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileToMultiPartParser get() {
    // The Context is requested again on every get(). Which Context a given parser holds therefore
    // depends on how the Context provider is bound.
    return newInstance(contextProvider.get());
  }

  public static FileToMultiPartParser_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new FileToMultiPartParser_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static FileToMultiPartParser_Factory create(Provider<Context> contextProvider) {
    return new FileToMultiPartParser_Factory(contextProvider);
  }

  public static FileToMultiPartParser newInstance(Context context) {
    return new FileToMultiPartParser(context);
  }
}
