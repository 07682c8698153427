/*
 * Builds ProfileSpecialOffersStore instances. The constructor keeps an AuthInteractor provider,
 * and get() pulls an interactor from it. It passes the interactor to newInstance, which calls the
 * store's constructor directly.
 */
package restaurant.guru.presentation.screens.tab_profile.specialOffers.store;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.AuthInteractor;

public final class ProfileSpecialOffersStore_Factory implements Factory<ProfileSpecialOffersStore> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public ProfileSpecialOffersStore_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public ProfileSpecialOffersStore get() {
    // Every call creates a new store, and the provider's scope decides whether the interactor
    // behind it is shared.
    return newInstance(authInteractorProvider.get());
  }

  public static ProfileSpecialOffersStore_Factory create(
      javax.inject.Provider<AuthInteractor> authInteractorProvider) {
    // The javax.inject overload converts the provider with Providers.asDaggerProvider before
    // construction, then takes the same path as the other overload.
    return new ProfileSpecialOffersStore_Factory(Providers.asDaggerProvider(authInteractorProvider));
  }

  public static ProfileSpecialOffersStore_Factory create(
      Provider<AuthInteractor> authInteractorProvider) {
    return new ProfileSpecialOffersStore_Factory(authInteractorProvider);
  }

  public static ProfileSpecialOffersStore newInstance(AuthInteractor authInteractor) {
    return new ProfileSpecialOffersStore(authInteractor);
  }
}
