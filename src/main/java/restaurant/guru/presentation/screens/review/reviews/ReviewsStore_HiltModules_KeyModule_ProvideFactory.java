/*
 * Exposes KeyModule.provide as a Factory of Boolean; get boxes the constant true on each call.
 */
package restaurant.guru.presentation.screens.review.reviews;

import dagger.internal.Factory;

public final class ReviewsStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReviewsStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReviewsStore_HiltModules.KeyModule.provide();
  }

  /**
   * With the holder idiom, the single shared instance is built the first time create touches
   * InstanceHolder, and since the factory has no state, one instance serves every caller.
   */
  private static final class InstanceHolder {
    static final ReviewsStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewsStore_HiltModules_KeyModule_ProvideFactory();
  }
}
