/*
 * Supplies RestaurantMediaToMediaWidgetMapper objects without dependencies. create() returns a
 * single shared factory from a lazily loaded holder, and get() builds a new mapper through
 * newInstance() each time.
 */
package restaurant.guru.presentation.mapper.places;

import dagger.internal.Factory;

public final class RestaurantMediaToMediaWidgetMapper_Factory implements Factory<RestaurantMediaToMediaWidgetMapper> {
  @Override
  public RestaurantMediaToMediaWidgetMapper get() {
    return newInstance();
  }

  public static RestaurantMediaToMediaWidgetMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestaurantMediaToMediaWidgetMapper newInstance() {
    return new RestaurantMediaToMediaWidgetMapper();
  }

  private static final class InstanceHolder {
    /**
     * Holder initialization happens once, on the first create() call.
     */
    static final RestaurantMediaToMediaWidgetMapper_Factory INSTANCE = new RestaurantMediaToMediaWidgetMapper_Factory();
  }
}
