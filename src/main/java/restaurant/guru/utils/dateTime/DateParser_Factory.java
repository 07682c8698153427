/*
 * Supplies a fresh DateParser on every get() call, while create() returns one shared factory
 * because the factory holds no state.
 */
package restaurant.guru.utils.dateTime;

import dagger.internal.Factory;

public final class DateParser_Factory implements Factory<DateParser> {
  @Override
  public DateParser get() {
    return newInstance();
  }

  public static DateParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateParser newInstance() {
    return new DateParser();
  }

  private static final class InstanceHolder {
    static final DateParser_Factory INSTANCE = new DateParser_Factory();
  }
}
