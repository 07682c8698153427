/*
 * Adapts ReviewsStore_Factory to the ReviewsStore.Factory interface, so code holding only a Bundle
 * can get a ReviewsStore. The create method forwards that Bundle to the delegate's get, which
 * supplies the injected dependencies.
 */
package restaurant.guru.presentation.screens.review.reviews;

import android.os.Bundle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ReviewsStore_Factory_Impl implements ReviewsStore.Factory {
  private final ReviewsStore_Factory delegateFactory;

  ReviewsStore_Factory_Impl(ReviewsStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReviewsStore create(Bundle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Both static methods wrap one new adapter in InstanceFactory, so every get on the returned
   * provider yields that same adapter.
   */
  public static Provider<ReviewsStore.Factory> create(ReviewsStore_Factory delegateFactory) {
    return InstanceFactory.create(new ReviewsStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ReviewsStore.Factory> createFactoryProvider(
      ReviewsStore_Factory delegateFactory) {
    return InstanceFactory.create(new ReviewsStore_Factory_Impl(delegateFactory));
  }
}
