/*
 * Supplies FeaturesScreenMapper objects that need no dependencies. create() returns one shared
 * factory through a lazily loaded holder, while get() and newInstance() build a new mapper on
 * every call.
 */
package restaurant.guru.presentation.mapper.dishes.features;

import dagger.internal.Factory;

public final class FeaturesScreenMapper_Factory implements Factory<FeaturesScreenMapper> {
  @Override
  public FeaturesScreenMapper get() {
    return newInstance();
  }

  public static FeaturesScreenMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeaturesScreenMapper newInstance() {
    return new FeaturesScreenMapper();
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization runs once, so this single instance is built on first use of
     * create().
     */
    static final FeaturesScreenMapper_Factory INSTANCE = new FeaturesScreenMapper_Factory();
  }
}
