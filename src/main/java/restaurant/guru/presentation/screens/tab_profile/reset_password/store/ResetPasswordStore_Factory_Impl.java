/*
 * Adapts ResetPasswordStore_Factory to the ResetPasswordStore.Factory interface, and
 * create(userEmail) forwards the email to the delegate's get. The static methods wrap a single
 * adapter in an InstanceFactory, so every lookup through the returned provider yields that same
 * adapter.
 */
package restaurant.guru.presentation.screens.tab_profile.reset_password.store;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ResetPasswordStore_Factory_Impl implements ResetPasswordStore.Factory {
  private final ResetPasswordStore_Factory delegateFactory;

  ResetPasswordStore_Factory_Impl(ResetPasswordStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ResetPasswordStore create(String userEmail) {
    return delegateFactory.get(userEmail);
  }

  public static Provider<ResetPasswordStore.Factory> create(
      ResetPasswordStore_Factory delegateFactory) {
    return InstanceFactory.create(new ResetPasswordStore_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as create, but returns the adapter typed as a Dagger provider rather than a
   * javax.inject one.
   */
  public static dagger.internal.Provider<ResetPasswordStore.Factory> createFactoryProvider(
      ResetPasswordStore_Factory delegateFactory) {
    return InstanceFactory.create(new ResetPasswordStore_Factory_Impl(delegateFactory));
  }
}
