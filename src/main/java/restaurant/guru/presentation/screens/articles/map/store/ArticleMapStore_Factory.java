/*
 * Builds ArticleMapStore objects from five injected dependencies plus an article id and a
 * ParentSearchTab given on each call. The constructor stores the providers, and they are queried
 * only when get runs. get takes one object from each provider and passes them, with the caller's
 * values, to newInstance. The create overloads accept javax.inject or Dagger providers and wrap
 * the former. ArticleMapStore_Factory_Impl sends ArticleMapStore.Factory requests into get.
 */
package restaurant.guru.presentation.screens.articles.map.store;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.ArticlesInteractor;
import restaurant.guru.domain.LocationInteractor;
import restaurant.guru.domain.RestaurantInteractor;
import restaurant.guru.domain.ShareLinkInteractor;
import restaurant.guru.presentation.mapper.places.RestaurantsToPlaceWidgets;
import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

/**
 * Besides the five final providers it keeps no state, so one instance can serve repeated get
 * calls, each returning a newly constructed ArticleMapStore.
 */
public final class ArticleMapStore_Factory {
  private final Provider<ArticlesInteractor> articlesInteractorProvider;

  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider;

  private final Provider<ShareLinkInteractor> shareLinkInteractorProvider;

  public ArticleMapStore_Factory(Provider<ArticlesInteractor> articlesInteractorProvider,
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider,
      Provider<ShareLinkInteractor> shareLinkInteractorProvider) {
    this.articlesInteractorProvider = articlesInteractorProvider;
    this.restaurantInteractorProvider = restaurantInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.restaurantsToPlaceWidgetsProvider = restaurantsToPlaceWidgetsProvider;
    this.shareLinkInteractorProvider = shareLinkInteractorProvider;
  }

  /**
   * Resolves all five dependencies at call time, in constructor-parameter order. articleId and
   * parent are forwarded unchanged, with no null check here.
   */
  public ArticleMapStore get(String articleId, ParentSearchTab parent) {
    return newInstance(articlesInteractorProvider.get(), restaurantInteractorProvider.get(), locationInteractorProvider.get(), restaurantsToPlaceWidgetsProvider.get(), shareLinkInteractorProvider.get(), articleId, parent);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so the fields always hold
   * Dagger providers.
   */
  public static ArticleMapStore_Factory create(
      javax.inject.Provider<ArticlesInteractor> articlesInteractorProvider,
      javax.inject.Provider<RestaurantInteractor> restaurantInteractorProvider,
      javax.inject.Provider<LocationInteractor> locationInteractorProvider,
      javax.inject.Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider,
      javax.inject.Provider<ShareLinkInteractor> shareLinkInteractorProvider) {
    return new ArticleMapStore_Factory(Providers.asDaggerProvider(articlesInteractorProvider), Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(locationInteractorProvider), Providers.asDaggerProvider(restaurantsToPlaceWidgetsProvider), Providers.asDaggerProvider(shareLinkInteractorProvider));
  }

  /**
   * Stores Dagger providers exactly as passed.
   */
  public static ArticleMapStore_Factory create(
      Provider<ArticlesInteractor> articlesInteractorProvider,
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<RestaurantsToPlaceWidgets> restaurantsToPlaceWidgetsProvider,
      Provider<ShareLinkInteractor> shareLinkInteractorProvider) {
    return new ArticleMapStore_Factory(articlesInteractorProvider, restaurantInteractorProvider, locationInteractorProvider, restaurantsToPlaceWidgetsProvider, shareLinkInteractorProvider);
  }

  /**
   * Direct construction without providers. The argument order must match the ArticleMapStore
   * constructor, with the two per-call values last.
   */
  public static ArticleMapStore newInstance(ArticlesInteractor articlesInteractor,
      RestaurantInteractor restaurantInteractor, LocationInteractor locationInteractor,
      RestaurantsToPlaceWidgets restaurantsToPlaceWidgets, ShareLinkInteractor shareLinkInteractor,
      String articleId, ParentSearchTab parent) {
    return new ArticleMapStore(articlesInteractor, restaurantInteractor, locationInteractor, restaurantsToPlaceWidgets, shareLinkInteractor, articleId, parent);
  }
}
