/*
 * Supplies RestaurantMediaToMediaByCategoryMapper objects that take no constructor arguments.
 * create() always returns the same factory held in a nested class, while get() makes a fresh
 * mapper per call.
 */
package restaurant.guru.presentation.mapper.places;

import dagger.internal.Factory;

public final class RestaurantMediaToMediaByCategoryMapper_Factory implements Factory<RestaurantMediaToMediaByCategoryMapper> {
  @Override
  public RestaurantMediaToMediaByCategoryMapper get() {
    return newInstance();
  }

  public static RestaurantMediaToMediaByCategoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestaurantMediaToMediaByCategoryMapper newInstance() {
    return new RestaurantMediaToMediaByCategoryMapper();
  }

  private static final class InstanceHolder {
    /**
     * The field is set during holder class initialization, which the JVM performs once and only on
     * first access from create().
     */
    static final RestaurantMediaToMediaByCategoryMapper_Factory INSTANCE = new RestaurantMediaToMediaByCategoryMapper_Factory();
  }
}
