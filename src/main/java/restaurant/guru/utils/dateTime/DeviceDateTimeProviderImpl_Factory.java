/*
 * Supplies a new DeviceDateTimeProviderImpl on each get() call, so callers never share one
 * instance through this factory.
 */
package restaurant.guru.utils.dateTime;

import dagger.internal.Factory;

public final class DeviceDateTimeProviderImpl_Factory implements Factory<DeviceDateTimeProviderImpl> {
  @Override
  public DeviceDateTimeProviderImpl get() {
    return newInstance();
  }

  public static DeviceDateTimeProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceDateTimeProviderImpl newInstance() {
    return new DeviceDateTimeProviderImpl();
  }

  /**
   * Initializing this holder class builds the shared factory lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    static final DeviceDateTimeProviderImpl_Factory INSTANCE = new DeviceDateTimeProviderImpl_Factory();
  }
}
