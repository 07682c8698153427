/*
 * Supplies SuggestPlaceToPlaceFilter objects with no dependencies. create() returns one shared
 * factory kept in a nested holder class, and each get() constructs a new mapper through
 * newInstance().
 */
package restaurant.guru.presentation.mapper.places;

import dagger.internal.Factory;

public final class SuggestPlaceToPlaceFilter_Factory implements Factory<SuggestPlaceToPlaceFilter> {
  @Override
  public SuggestPlaceToPlaceFilter get() {
    return newInstance();
  }

  public static SuggestPlaceToPlaceFilter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuggestPlaceToPlaceFilter newInstance() {
    return new SuggestPlaceToPlaceFilter();
  }

  private static final class InstanceHolder {
    /**
     * Initialized exactly once by the JVM, when create() first loads the holder.
     */
    static final SuggestPlaceToPlaceFilter_Factory INSTANCE = new SuggestPlaceToPlaceFilter_Factory();
  }
}
