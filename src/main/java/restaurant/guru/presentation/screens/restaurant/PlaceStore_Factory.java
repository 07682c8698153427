/*
 * Builds PlaceStore objects that need both injected services and two values known only at call
 * time: a restaurant id and a ParentSearchTab. The constructor keeps eight providers, and get
 * pulls one value from each and hands them, with the two call-time arguments, to newInstance,
 * which calls the PlaceStore constructor. The two static create overloads build the factory from
 * either javax.inject or Dagger providers, and the javax.inject one first wraps each provider with
 * Providers.asDaggerProvider. Apart from the final provider fields the factory keeps no state, so
 * one instance can serve any number of get calls.
 */
package restaurant.guru.presentation.screens.restaurant;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.AuthInteractor;
import restaurant.guru.domain.FilterAndSortingInteractor;
import restaurant.guru.domain.RestaurantInteractor;
import restaurant.guru.domain.ReviewInteractor;
import restaurant.guru.domain.ShareLinkInteractor;
import restaurant.guru.presentation.mapper.places.RestaurantsToPlaceWidgets;
import restaurant.guru.presentation.screens.tabs.ParentSearchTab;
import restaurant.guru.presentation.utils.reviews.CommentVoteHandler;
import restaurant.guru.utils.resources.ResourceProvider;

/**
 * Consumers reach this class through PlaceStore_Factory_Impl, which exposes it as
 * PlaceStore.Factory.
 */
public final class PlaceStore_Factory {
  /**
   * Each provider field feeds one PlaceStore constructor argument, in the order newInstance passes
   * them.
   */
  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<ReviewInteractor> reviewInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider;

  private final Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider;

  private final Provider<ShareLinkInteractor> shareLinkInteractorProvider;

  private final Provider<CommentVoteHandler> voteHandlerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get runs.
   */
  public PlaceStore_Factory(Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider,
      Provider<ShareLinkInteractor> shareLinkInteractorProvider,
      Provider<CommentVoteHandler> voteHandlerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.restaurantInteractorProvider = restaurantInteractorProvider;
    this.reviewInteractorProvider = reviewInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.filterAndSortingInteractorProvider = filterAndSortingInteractorProvider;
    this.restaurantsToPlaceWidgetsProvider = restaurantsToPlaceWidgetsProvider;
    this.shareLinkInteractorProvider = shareLinkInteractorProvider;
    this.voteHandlerProvider = voteHandlerProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Calls every provider's get once per invocation, so whether two stores share a service depends
   * on how that service is bound, not on this method; for example get(42L, tab) yields a
   * PlaceStore built with restorauntId 42 and that tab.
   */
  public PlaceStore get(long restorauntId, ParentSearchTab searchTab) {
    return newInstance(restaurantInteractorProvider.get(), reviewInteractorProvider.get(), authInteractorProvider.get(), filterAndSortingInteractorProvider.get(), restaurantsToPlaceWidgetsProvider.get(), shareLinkInteractorProvider.get(), voteHandlerProvider.get(), resourceProvider.get(), restorauntId, searchTab);
  }

  /**
   * Accepts javax.inject providers and adapts each one so the constructor, which takes Dagger
   * providers, can store it.
   */
  public static PlaceStore_Factory create(
      javax.inject.Provider<RestaurantInteractor> restaurantInteractorProvider,
      javax.inject.Provider<ReviewInteractor> reviewInteractorProvider,
      javax.inject.Provider<AuthInteractor> authInteractorProvider,
      javax.inject.Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      javax.inject.Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider,
      javax.inject.Provider<ShareLinkInteractor> shareLinkInteractorProvider,
      javax.inject.Provider<CommentVoteHandler> voteHandlerProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider) {
    return new PlaceStore_Factory(Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(reviewInteractorProvider), Providers.asDaggerProvider(authInteractorProvider), Providers.asDaggerProvider(filterAndSortingInteractorProvider), Providers.asDaggerProvider(restaurantsToPlaceWidgetsProvider), Providers.asDaggerProvider(shareLinkInteractorProvider), Providers.asDaggerProvider(voteHandlerProvider), Providers.asDaggerProvider(resourceProvider));
  }

  /**
   * Accepts Dagger providers directly, so they are passed through without wrapping.
   */
  public static PlaceStore_Factory create(Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider,
      Provider<ShareLinkInteractor> shareLinkInteractorProvider,
      Provider<CommentVoteHandler> voteHandlerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new PlaceStore_Factory(restaurantInteractorProvider, reviewInteractorProvider, authInteractorProvider, filterAndSortingInteractorProvider, restaurantsToPlaceWidgetsProvider, shareLinkInteractorProvider, voteHandlerProvider, resourceProvider);
  }

  /**
   * Static so a caller that already holds the service objects can build a store without any
   * providers; the parameter order here must match the PlaceStore constructor, since the arguments
   * are forwarded positionally.
   */
  public static PlaceStore newInstance(RestaurantInteractor restaurantInteractor,
      ReviewInteractor reviewInteractor, AuthInteractor authInteractor,
      FilterAndSortingInteractor filterAndSortingInteractor,
      RestaurantsToPlaceWidgets restaurantsToPlaceWidgets,
      ShareLinkInteractor shareLinkInteractor, CommentVoteHandler voteHandler,
      ResourceProvider resourceProvider, long restorauntId, ParentSearchTab searchTab) {
    return new PlaceStore(restaurantInteractor, reviewInteractor, authInteractor, filterAndSortingInteractor, restaurantsToPlaceWidgets, shareLinkInteractor, voteHandler, resourceProvider, restorauntId, searchTab);
  }
}
