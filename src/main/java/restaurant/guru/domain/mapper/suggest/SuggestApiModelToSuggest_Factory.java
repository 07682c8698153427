/*
 * Gives Dagger SuggestApiModelToSuggest objects: the one shared factory that create returns makes
 * a new instance on each get call, with nothing cached between calls.
 */
package restaurant.guru.domain.mapper.suggest;

import dagger.internal.Factory;

public final class SuggestApiModelToSuggest_Factory implements Factory<SuggestApiModelToSuggest> {
  @Override
  public SuggestApiModelToSuggest get() {
    return newInstance();
  }

  public static SuggestApiModelToSuggest_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuggestApiModelToSuggest newInstance() {
    return new SuggestApiModelToSuggest();
  }

  /**
   * The shared factory is created on first use, through class initialization.
   */
  private static final class InstanceHolder {
    static final SuggestApiModelToSuggest_Factory INSTANCE = new SuggestApiModelToSuggest_Factory();
  }
}
