/*
 * Creates FilterUpdater objects, which need no dependencies. create hands out one shared factory
 * instance, and each get call builds a fresh FilterUpdater.
 */
package restaurant.guru.presentation.utils.filter;

import dagger.internal.Factory;

public final class FilterUpdater_Factory implements Factory<FilterUpdater> {
  @Override
  public FilterUpdater get() {
    return newInstance();
  }

  public static FilterUpdater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterUpdater newInstance() {
    return new FilterUpdater();
  }

  private static final class InstanceHolder {
    static final FilterUpdater_Factory INSTANCE = new FilterUpdater_Factory();
  }
}
