/*
 * Supplies HomeScreenMapperNew objects without dependencies. create() hands back one shared
 * factory, and get() delegates to newInstance(), which builds a new mapper each time.
 */
package restaurant.guru.presentation.mapper.home;

import dagger.internal.Factory;

public final class HomeScreenMapperNew_Factory implements Factory<HomeScreenMapperNew> {
  @Override
  public HomeScreenMapperNew get() {
    return newInstance();
  }

  public static HomeScreenMapperNew_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeScreenMapperNew newInstance() {
    return new HomeScreenMapperNew();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized only when create() first reads this field.
     */
    static final HomeScreenMapperNew_Factory INSTANCE = new HomeScreenMapperNew_Factory();
  }
}
