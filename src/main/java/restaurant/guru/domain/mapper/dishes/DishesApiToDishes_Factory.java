/*
 * Supplies DishesApiToDishes mappers, which take no dependencies. Create always returns the single
 * factory held by InstanceHolder, while get and newInstance construct a fresh mapper on each call.
 */
package restaurant.guru.domain.mapper.dishes;

import dagger.internal.Factory;

public final class DishesApiToDishes_Factory implements Factory<DishesApiToDishes> {
  @Override
  public DishesApiToDishes get() {
    return newInstance();
  }

  public static DishesApiToDishes_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DishesApiToDishes newInstance() {
    return new DishesApiToDishes();
  }

  private static final class InstanceHolder {
    static final DishesApiToDishes_Factory INSTANCE = new DishesApiToDishes_Factory();
  }
}
