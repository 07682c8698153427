/*
 * Supplies an ArticlesRepositoryImpl to the dependency graph. It pulls an ArticleApi, a
 * CommentsApi and a WishListApi from three providers and passes them to
 * DataModule.Companion.provideArticlesRepositoryImpl. The providers are stored once, at
 * construction. get() reads all three on every call and keeps no built repository of its own. The
 * two create overloads accept either javax.inject providers or Dagger's own provider type. The
 * static provide method runs the same construction when the caller already holds the three APIs
 * and needs no factory object.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.ArticleApi;
import restaurant.guru.data.remoteDataSource.api.CommentsApi;
import restaurant.guru.data.remoteDataSource.api.WishListApi;
import restaurant.guru.data.repository.impl.ArticlesRepositoryImpl;

public final class DataModule_Companion_ProvideArticlesRepositoryImplFactory implements Factory<ArticlesRepositoryImpl> {
  /**
   * The provider fields are final and are not null-checked here, so a null provider shows up only
   * as a NullPointerException on the first get().
   */
  private final Provider<ArticleApi> articleApiProvider;

  private final Provider<CommentsApi> commentsApiProvider;

  private final Provider<WishListApi> wishListApiProvider;

  public DataModule_Companion_ProvideArticlesRepositoryImplFactory(
      Provider<ArticleApi> articleApiProvider, Provider<CommentsApi> commentsApiProvider,
      Provider<WishListApi> wishListApiProvider) {
    this.articleApiProvider = articleApiProvider;
    this.commentsApiProvider = commentsApiProvider;
    this.wishListApiProvider = wishListApiProvider;
  }

  @Override
  public ArticlesRepositoryImpl get() {
    // Java evaluates arguments left to right, so the article, comments and wish-list APIs are
    // requested in that order. If one provider throws, the providers after it are never asked.
    return provideArticlesRepositoryImpl(articleApiProvider.get(), commentsApiProvider.get(), wishListApiProvider.get());
  }

  public static DataModule_Companion_ProvideArticlesRepositoryImplFactory create(
      javax.inject.Provider<ArticleApi> articleApiProvider,
      javax.inject.Provider<CommentsApi> commentsApiProvider,
      javax.inject.Provider<WishListApi> wishListApiProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider, so the constructor
    // only ever receives the Dagger provider type.
    return new DataModule_Companion_ProvideArticlesRepositoryImplFactory(Providers.asDaggerProvider(articleApiProvider), Providers.asDaggerProvider(commentsApiProvider), Providers.asDaggerProvider(wishListApiProvider));
  }

  public static DataModule_Companion_ProvideArticlesRepositoryImplFactory create(
      Provider<ArticleApi> articleApiProvider, Provider<CommentsApi> commentsApiProvider,
      Provider<WishListApi> wishListApiProvider) {
    return new DataModule_Companion_ProvideArticlesRepositoryImplFactory(articleApiProvider, commentsApiProvider, wishListApiProvider);
  }

  public static ArticlesRepositoryImpl provideArticlesRepositoryImpl(ArticleApi articleApi,
      CommentsApi commentsApi, WishListApi wishListApi) {
    // checkNotNullFromProvides throws if the module method returns null, so neither get() nor this
    // method hands back null.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideArticlesRepositoryImpl(articleApi, commentsApi, wishListApi));
  }
}
