/*
 * Supplies SearchApiMapper to Dagger; every get call builds a fresh mapper, since it takes no
 * dependencies.
 */
package restaurant.guru.domain.mapper.search;

import dagger.internal.Factory;

public final class SearchApiMapper_Factory implements Factory<SearchApiMapper> {
  @Override
  public SearchApiMapper get() {
    return newInstance();
  }

  public static SearchApiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchApiMapper newInstance() {
    return new SearchApiMapper();
  }

  /**
   * The holder class creates the single shared factory lazily, when create first reads it.
   */
  private static final class InstanceHolder {
    static final SearchApiMapper_Factory INSTANCE = new SearchApiMapper_Factory();
  }
}
