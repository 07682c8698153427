/*
 * Adapts AddReviewStore_Factory to the AddReviewStore.Factory interface, so callers create a store
 * by passing only the AddReviewIncoming data.
 */
package restaurant.guru.presentation.screens.review.add_review;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.review.add_review.models.AddReviewIncoming;

public final class AddReviewStore_Factory_Impl implements AddReviewStore.Factory {
  private final AddReviewStore_Factory delegateFactory;

  AddReviewStore_Factory_Impl(AddReviewStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddReviewStore create(AddReviewIncoming incomingData) {
    return delegateFactory.get(incomingData);
  }

  /**
   * Each static creator wraps one new adapter in InstanceFactory, so every get on the returned
   * provider yields that same adapter.
   */
  public static Provider<AddReviewStore.Factory> create(AddReviewStore_Factory delegateFactory) {
    return InstanceFactory.create(new AddReviewStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AddReviewStore.Factory> createFactoryProvider(
      AddReviewStore_Factory delegateFactory) {
    return InstanceFactory.create(new AddReviewStore_Factory_Impl(delegateFactory));
  }
}
