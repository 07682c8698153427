/*
 * Adapts ArticleAllSetsStore_Factory to the ArticleAllSetsStore.Factory interface. Callers that
 * hold only that interface pass sign and parent to create, and the call goes straight through to
 * the delegate's get with the same arguments.
 */
package restaurant.guru.presentation.screens.articles.allSets.store;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

public final class ArticleAllSetsStore_Factory_Impl implements ArticleAllSetsStore.Factory {
  private final ArticleAllSetsStore_Factory delegateFactory;

  ArticleAllSetsStore_Factory_Impl(ArticleAllSetsStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ArticleAllSetsStore create(String sign, ParentSearchTab parent) {
    return delegateFactory.get(sign, parent);
  }

  /**
   * Wraps a single new adapter in an InstanceFactory, so every get on the result returns that same
   * adapter. createFactoryProvider does the same but returns the dagger.internal provider type.
   */
  public static Provider<ArticleAllSetsStore.Factory> create(
      ArticleAllSetsStore_Factory delegateFactory) {
    return InstanceFactory.create(new ArticleAllSetsStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ArticleAllSetsStore.Factory> createFactoryProvider(
      ArticleAllSetsStore_Factory delegateFactory) {
    return InstanceFactory.create(new ArticleAllSetsStore_Factory_Impl(delegateFactory));
  }
}
