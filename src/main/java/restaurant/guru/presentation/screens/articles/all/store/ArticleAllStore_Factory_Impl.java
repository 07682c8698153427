/*
 * Adapts ArticleAllStore_Factory to the ArticleAllStore.Factory interface. Code that holds only
 * that interface can build a store by passing sign and parent, and each call is forwarded
 * unchanged to the delegate's get.
 */
package restaurant.guru.presentation.screens.articles.all.store;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

public final class ArticleAllStore_Factory_Impl implements ArticleAllStore.Factory {
  private final ArticleAllStore_Factory delegateFactory;

  ArticleAllStore_Factory_Impl(ArticleAllStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ArticleAllStore create(String sign, ParentSearchTab parent) {
    return delegateFactory.get(sign, parent);
  }

  /**
   * Both static builders wrap one new adapter in an InstanceFactory, so every get on the returned
   * provider yields that same adapter. They differ only in the provider type they return.
   */
  public static Provider<ArticleAllStore.Factory> create(ArticleAllStore_Factory delegateFactory) {
    return InstanceFactory.create(new ArticleAllStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ArticleAllStore.Factory> createFactoryProvider(
      ArticleAllStore_Factory delegateFactory) {
    return InstanceFactory.create(new ArticleAllStore_Factory_Impl(delegateFactory));
  }
}
