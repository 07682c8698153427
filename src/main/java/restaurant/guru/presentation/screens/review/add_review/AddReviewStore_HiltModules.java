/*
 * Declares two Dagger modules keyed by the AddReviewStore class: BindsModule adds
 * AddReviewStore.Factory to a map of Object values, and KeyModule adds true to a boolean map under
 * the same key.
 */
package restaurant.guru.presentation.screens.review.add_review;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddReviewStore_HiltModules {
  private AddReviewStore_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddReviewStore.class)
    public abstract Object bind(AddReviewStore.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddReviewStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
