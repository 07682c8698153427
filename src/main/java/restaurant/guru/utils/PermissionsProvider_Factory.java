/*
 * Creates PermissionsProvider objects with no dependencies. create returns a single factory held
 * in a lazily initialised nested class, and get or newInstance constructs a new
 * PermissionsProvider each time.
 */
package restaurant.guru.utils;

import dagger.internal.Factory;

public final class PermissionsProvider_Factory implements Factory<PermissionsProvider> {
  @Override
  public PermissionsProvider get() {
    return newInstance();
  }

  public static PermissionsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PermissionsProvider newInstance() {
    return new PermissionsProvider();
  }

  private static final class InstanceHolder {
    static final PermissionsProvider_Factory INSTANCE = new PermissionsProvider_Factory();
  }
}
