/*
 * Supplies KeyModule's boolean as a Dagger Factory, whose get boxes the true that provide returns.
 * create hands out one shared instance from a nested holder class initialized on first access.
 */
package restaurant.guru.presentation.screens.review.add_review;

import dagger.internal.Factory;

public final class AddReviewStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddReviewStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddReviewStore_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddReviewStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddReviewStore_HiltModules_KeyModule_ProvideFactory();
  }
}
