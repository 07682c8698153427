/*
 * Builds ProfileFavoriteStore instances for Dagger from four providers: restaurant interactor,
 * auth interactor, wish-to-favorite mapper and share-link interactor. Each get() call asks every
 * provider for a value and passes the four results to newInstance, which calls the constructor
 * directly. The javax.inject create overload wraps each provider with Providers.asDaggerProvider,
 * while the other overload stores its providers as given. Both overloads yield the same kind of
 * factory, and the field order mirrors the constructor's parameter order.
 */
package restaurant.guru.presentation.screens.tab_profile.favorites.store;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.AuthInteractor;
import restaurant.guru.domain.RestaurantInteractor;
import restaurant.guru.domain.ShareLinkInteractor;
import restaurant.guru.presentation.mapper.places.WishToFavoriteMapper;

public final class ProfileFavoriteStore_Factory implements Factory<ProfileFavoriteStore> {
  /**
   * The restaurant provider comes first here, unlike the other stores, whose first argument is the
   * auth interactor.
   */
  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<WishToFavoriteMapper> wishToFavoriteMapperProvider;

  private final Provider<ShareLinkInteractor> shareLinkInteractorProvider;

  public ProfileFavoriteStore_Factory(Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<WishToFavoriteMapper> wishToFavoriteMapperProvider,
      Provider<ShareLinkInteractor> shareLinkInteractorProvider) {
    this.restaurantInteractorProvider = restaurantInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.wishToFavoriteMapperProvider = wishToFavoriteMapperProvider;
    this.shareLinkInteractorProvider = shareLinkInteractorProvider;
  }

  @Override
  public ProfileFavoriteStore get() {
    // Resolves the providers in constructor order (restaurant, auth, mapper, share link); swapping
    // two same-typed arguments would not compile, since every type differs. Every call builds a
    // new store.
    return newInstance(restaurantInteractorProvider.get(), authInteractorProvider.get(), wishToFavoriteMapperProvider.get(), shareLinkInteractorProvider.get());
  }

  public static ProfileFavoriteStore_Factory create(
      javax.inject.Provider<RestaurantInteractor> restaurantInteractorProvider,
      javax.inject.Provider<AuthInteractor> authInteractorProvider,
      javax.inject.Provider<WishToFavoriteMapper> wishToFavoriteMapperProvider,
      javax.inject.Provider<ShareLinkInteractor> shareLinkInteractorProvider) {
    // Wrapping all four arguments keeps the fields typed as dagger.internal.Provider, so get()
    // works the same whichever overload built the factory.
    return new ProfileFavoriteStore_Factory(Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(authInteractorProvider), Providers.asDaggerProvider(wishToFavoriteMapperProvider), Providers.asDaggerProvider(shareLinkInteractorProvider));
  }

  public static ProfileFavoriteStore_Factory create(
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<WishToFavoriteMapper> wishToFavoriteMapperProvider,
      Provider<ShareLinkInteractor> shareLinkInteractorProvider) {
    return new ProfileFavoriteStore_Factory(restaurantInteractorProvider, authInteractorProvider, wishToFavoriteMapperProvider, shareLinkInteractorProvider);
  }

  /**
   * Static so callers that already hold the four dependencies can build the store without going
   * through a factory.
   */
  public static ProfileFavoriteStore newInstance(RestaurantInteractor restaurantInteractor,
      AuthInteractor authInteractor, WishToFavoriteMapper wishToFavoriteMapper,
      ShareLinkInteractor shareLinkInteractor) {
    return new ProfileFavoriteStore(restaurantInteractor, authInteractor, wishToFavoriteMapper, shareLinkInteractor);
  }
}
