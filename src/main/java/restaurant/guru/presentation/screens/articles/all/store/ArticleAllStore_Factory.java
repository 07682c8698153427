/*
 * Builds ArticleAllStore objects from one injected dependency plus two values known only at call
 * time. The ArticlesInteractor comes from the stored provider, while sign and parent are supplied
 * by whoever calls get. ArticleAllStore_Factory_Impl calls get to serve the store's own Factory
 * interface.
 */
package restaurant.guru.presentation.screens.articles.all.store;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.ArticlesInteractor;
import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

public final class ArticleAllStore_Factory {
  private final Provider<ArticlesInteractor> articlesInteractorProvider;

  public ArticleAllStore_Factory(Provider<ArticlesInteractor> articlesInteractorProvider) {
    this.articlesInteractorProvider = articlesInteractorProvider;
  }

  /**
   * The interactor is fetched from the provider on each call, so whether stores share one
   * interactor depends on how that provider is bound.
   */
  public ArticleAllStore get(String sign, ParentSearchTab parent) {
    return newInstance(articlesInteractorProvider.get(), sign, parent);
  }

  public static ArticleAllStore_Factory create(
      javax.inject.Provider<ArticlesInteractor> articlesInteractorProvider) {
    return new ArticleAllStore_Factory(Providers.asDaggerProvider(articlesInteractorProvider));
  }

  public static ArticleAllStore_Factory create(
      Provider<ArticlesInteractor> articlesInteractorProvider) {
    return new ArticleAllStore_Factory(articlesInteractorProvider);
  }

  /**
   * Usable directly when all three arguments are already at hand, bypassing the provider.
   */
  public static ArticleAllStore newInstance(ArticlesInteractor articlesInteractor, String sign,
      ParentSearchTab parent) {
    return new ArticleAllStore(articlesInteractor, sign, parent);
  }
}
