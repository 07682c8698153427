/*
 * Implements ArticleMapStore.Factory by forwarding each create call to
 * ArticleMapStore_Factory.get. Callers supply only the article id and parent tab, and the delegate
 * supplies the rest.
 */
package restaurant.guru.presentation.screens.articles.map.store;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

public final class ArticleMapStore_Factory_Impl implements ArticleMapStore.Factory {
  private final ArticleMapStore_Factory delegateFactory;

  ArticleMapStore_Factory_Impl(ArticleMapStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ArticleMapStore create(String articleId, ParentSearchTab parent) {
    return delegateFactory.get(articleId, parent);
  }

  /**
   * Like createFactoryProvider, wraps one Impl in an InstanceFactory so every lookup yields that
   * same object. The two differ only in whether they return a javax.inject or a Dagger Provider.
   */
  public static Provider<ArticleMapStore.Factory> create(ArticleMapStore_Factory delegateFactory) {
    return InstanceFactory.create(new ArticleMapStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ArticleMapStore.Factory> createFactoryProvider(
      ArticleMapStore_Factory delegateFactory) {
    return InstanceFactory.create(new ArticleMapStore_Factory_Impl(delegateFactory));
  }
}
