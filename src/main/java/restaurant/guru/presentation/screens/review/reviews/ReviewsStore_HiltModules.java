/*
 * Declares two Dagger modules that use ReviewsStore.class as a LazyClassKey. BindsModule puts the
 * ReviewsStore.Factory into a multibound map of Object values, and KeyModule puts the constant
 * true into a Boolean map under the same key.
 */
package restaurant.guru.presentation.screens.review.reviews;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReviewsStore_HiltModules {
  private ReviewsStore_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReviewsStore.class)
    public abstract Object bind(ReviewsStore.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReviewsStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
