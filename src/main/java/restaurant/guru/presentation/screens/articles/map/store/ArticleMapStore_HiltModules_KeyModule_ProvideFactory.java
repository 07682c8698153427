/*
 * Serves the KeyModule flag as a Dagger Factory. get boxes the always-true result of
 * KeyModule.provide, and create hands out one shared instance.
 */
package restaurant.guru.presentation.screens.articles.map.store;

import dagger.internal.Factory;

public final class ArticleMapStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ArticleMapStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArticleMapStore_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when create first loads this holder, and JVM class initialisation
   * guarantees that happens once, even across threads.
   */
  private static final class InstanceHolder {
    static final ArticleMapStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleMapStore_HiltModules_KeyModule_ProvideFactory();
  }
}
