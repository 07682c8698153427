/*
 * Supplies a new LocaleProviderImpl on each get() call, and create() always returns the same
 * factory because it needs no inputs and holds no state.
 */
package restaurant.guru.utils.resources;

import dagger.internal.Factory;

public final class LocaleProviderImpl_Factory implements Factory<LocaleProviderImpl> {
  @Override
  public LocaleProviderImpl get() {
    return newInstance();
  }

  public static LocaleProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocaleProviderImpl newInstance() {
    return new LocaleProviderImpl();
  }

  private static final class InstanceHolder {
    static final LocaleProviderImpl_Factory INSTANCE = new LocaleProviderImpl_Factory();
  }
}
