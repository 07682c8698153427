/*
 * Builds ArticleStore objects from eight injected dependencies plus two values given on each call,
 * an article id and a ParentSearchTab. The constructor only stores the providers, and nothing is
 * resolved until get runs. get asks each provider for one object and passes them, with the
 * caller's two values, to newInstance. The two create overloads accept either javax.inject or
 * Dagger providers and wrap the javax.inject ones first. ArticleStore_Factory_Impl calls get
 * whenever an ArticleStore.Factory is asked for a store.
 */
package restaurant.guru.presentation.screens.articles.detail.store;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.ArticlesInteractor;
import restaurant.guru.domain.AuthInteractor;
import restaurant.guru.domain.ProfileInteractor;
import restaurant.guru.domain.RestaurantInteractor;
import restaurant.guru.domain.ReviewInteractor;
import restaurant.guru.presentation.screens.articles.detail.mapper.ArticleToArticleInfoMapper;
import restaurant.guru.presentation.screens.tabs.ParentSearchTab;
import restaurant.guru.presentation.utils.reviews.CommentVoteHandler;
import restaurant.guru.utils.resources.ResourceProvider;

/**
 * The only state is the eight final provider fields, so one instance can serve any number of get
 * calls, and each call returns a newly constructed ArticleStore.
 */
public final class ArticleStore_Factory {
  /**
   * Each provider field is queried exactly once per get call and never at construction time.
   */
  private final Provider<ArticlesInteractor> articlesInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<RestaurantInteractor> restaurantInteractorProvider;

  private final Provider<ArticleToArticleInfoMapper> articleInfoMapperProvider;

  private final Provider<ReviewInteractor> reviewInteractorProvider;

  private final Provider<CommentVoteHandler> commentVoteHandlerProvider;

  /**
   * Unlike its siblings this field lacks the Provider suffix, but like them it is a provider of a
   * ResourceProvider, not the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public ArticleStore_Factory(Provider<ArticlesInteractor> articlesInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<ArticleToArticleInfoMapper> articleInfoMapperProvider,
      Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<CommentVoteHandler> commentVoteHandlerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.articlesInteractorProvider = articlesInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.restaurantInteractorProvider = restaurantInteractorProvider;
    this.articleInfoMapperProvider = articleInfoMapperProvider;
    this.reviewInteractorProvider = reviewInteractorProvider;
    this.commentVoteHandlerProvider = commentVoteHandlerProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * The provider calls run in the same order as the ArticleStore constructor parameters. articleId
   * and parent pass through unchanged, and this method does not check either for null.
   */
  public ArticleStore get(String articleId, ParentSearchTab parent) {
    return newInstance(articlesInteractorProvider.get(), authInteractorProvider.get(), profileInteractorProvider.get(), restaurantInteractorProvider.get(), articleInfoMapperProvider.get(), reviewInteractorProvider.get(), commentVoteHandlerProvider.get(), resourceProvider.get(), articleId, parent);
  }

  /**
   * Adapts each javax.inject provider through Providers.asDaggerProvider before construction, so
   * the stored fields are always Dagger Provider instances whichever overload was used.
   */
  public static ArticleStore_Factory create(
      javax.inject.Provider<ArticlesInteractor> articlesInteractorProvider,
      javax.inject.Provider<AuthInteractor> authInteractorProvider,
      javax.inject.Provider<ProfileInteractor> profileInteractorProvider,
      javax.inject.Provider<RestaurantInteractor> restaurantInteractorProvider,
      javax.inject.Provider<ArticleToArticleInfoMapper> articleInfoMapperProvider,
      javax.inject.Provider<ReviewInteractor> reviewInteractorProvider,
      javax.inject.Provider<CommentVoteHandler> commentVoteHandlerProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider) {
    return new ArticleStore_Factory(Providers.asDaggerProvider(articlesInteractorProvider), Providers.asDaggerProvider(authInteractorProvider), Providers.asDaggerProvider(profileInteractorProvider), Providers.asDaggerProvider(restaurantInteractorProvider), Providers.asDaggerProvider(articleInfoMapperProvider), Providers.asDaggerProvider(reviewInteractorProvider), Providers.asDaggerProvider(commentVoteHandlerProvider), Providers.asDaggerProvider(resourceProvider));
  }

  /**
   * For callers that already hold Dagger providers; these are stored exactly as given, with no
   * wrapping.
   */
  public static ArticleStore_Factory create(Provider<ArticlesInteractor> articlesInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<RestaurantInteractor> restaurantInteractorProvider,
      Provider<ArticleToArticleInfoMapper> articleInfoMapperProvider,
      Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<CommentVoteHandler> commentVoteHandlerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ArticleStore_Factory(articlesInteractorProvider, authInteractorProvider, profileInteractorProvider, restaurantInteractorProvider, articleInfoMapperProvider, reviewInteractorProvider, commentVoteHandlerProvider, resourceProvider);
  }

  /**
   * Static path that bypasses the providers, for use when every dependency is already built. The
   * argument order must match the ArticleStore constructor, with the two per-call values last.
   */
  public static ArticleStore newInstance(ArticlesInteractor articlesInteractor,
      AuthInteractor authInteractor, ProfileInteractor profileInteractor,
      RestaurantInteractor restaurantInteractor, ArticleToArticleInfoMapper articleInfoMapper,
      ReviewInteractor reviewInteractor, CommentVoteHandler commentVoteHandler,
      ResourceProvider resourceProvider, String articleId, ParentSearchTab parent) {
    return new ArticleStore(articlesInteractor, authInteractor, profileInteractor, restaurantInteractor, articleInfoMapper, reviewInteractor, commentVoteHandler, resourceProvider, articleId, parent);
  }
}
