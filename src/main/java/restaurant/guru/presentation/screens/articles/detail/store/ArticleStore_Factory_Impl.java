/*
 * Adapts ArticleStore_Factory to the ArticleStore.Factory interface. Code that depends only on
 * that interface can then create a store from an article id and a parent tab, while the injected
 * dependencies come from the delegate.
 */
package restaurant.guru.presentation.screens.articles.detail.store;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

public final class ArticleStore_Factory_Impl implements ArticleStore.Factory {
  private final ArticleStore_Factory delegateFactory;

  ArticleStore_Factory_Impl(ArticleStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ArticleStore create(String articleId, ParentSearchTab parent) {
    return delegateFactory.get(articleId, parent);
  }

  /**
   * This method and createFactoryProvider both wrap a single Impl in an InstanceFactory, so every
   * lookup through the returned provider yields that same Impl. The two differ only in the
   * Provider type they declare.
   */
  public static Provider<ArticleStore.Factory> create(ArticleStore_Factory delegateFactory) {
    return InstanceFactory.create(new ArticleStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ArticleStore.Factory> createFactoryProvider(
      ArticleStore_Factory delegateFactory) {
    return InstanceFactory.create(new ArticleStore_Factory_Impl(delegateFactory));
  }
}
