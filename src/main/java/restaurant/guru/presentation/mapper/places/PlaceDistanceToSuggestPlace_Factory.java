/*
 * Supplies PlaceDistanceToSuggestPlace objects with no dependencies. A single factory held in a
 * lazily initialized nested class is returned by create(), and each get() still constructs a
 * distinct mapper.
 */
package restaurant.guru.presentation.mapper.places;

import dagger.internal.Factory;

public final class PlaceDistanceToSuggestPlace_Factory implements Factory<PlaceDistanceToSuggestPlace> {
  @Override
  public PlaceDistanceToSuggestPlace get() {
    return newInstance();
  }

  public static PlaceDistanceToSuggestPlace_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaceDistanceToSuggestPlace newInstance() {
    return new PlaceDistanceToSuggestPlace();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this field once, when the holder class is first touched.
     */
    static final PlaceDistanceToSuggestPlace_Factory INSTANCE = new PlaceDistanceToSuggestPlace_Factory();
  }
}
