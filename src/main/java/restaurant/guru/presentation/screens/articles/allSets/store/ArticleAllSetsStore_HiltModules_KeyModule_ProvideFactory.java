/*
 * Provides the Boolean for KeyModule's map entry. get boxes what provide returns, and provide
 * delegates to KeyModule.provide, so the value is always true.
 */
package restaurant.guru.presentation.screens.articles.allSets.store;

import dagger.internal.Factory;

public final class ArticleAllSetsStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ArticleAllSetsStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArticleAllSetsStore_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is created lazily when create first touches INSTANCE, since Java
   * initializes this nested class on first use.
   */
  private static final class InstanceHolder {
    static final ArticleAllSetsStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleAllSetsStore_HiltModules_KeyModule_ProvideFactory();
  }
}
