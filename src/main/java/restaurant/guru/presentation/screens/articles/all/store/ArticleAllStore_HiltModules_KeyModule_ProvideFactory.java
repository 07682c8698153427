/*
 * Supplies the Boolean value for KeyModule's map entry. get boxes the result of provide, which
 * only calls KeyModule.provide and so is always true.
 */
package restaurant.guru.presentation.screens.articles.all.store;

import dagger.internal.Factory;

public final class ArticleAllStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ArticleAllStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArticleAllStore_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single shared instance is created when create first reads INSTANCE, because
   * this nested class is initialized on first access.
   */
  private static final class InstanceHolder {
    static final ArticleAllStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleAllStore_HiltModules_KeyModule_ProvideFactory();
  }
}
