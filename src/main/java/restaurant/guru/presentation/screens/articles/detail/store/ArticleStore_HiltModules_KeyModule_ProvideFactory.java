/*
 * Exposes the KeyModule flag as a Dagger Factory. get boxes the result of KeyModule.provide, which
 * is always true, and create always returns one shared instance.
 */
package restaurant.guru.presentation.screens.articles.detail.store;

import dagger.internal.Factory;

public final class ArticleStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ArticleStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArticleStore_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create first touches it, and JVM class
   * initialisation ensures it is built only once, even across threads.
   */
  private static final class InstanceHolder {
    static final ArticleStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleStore_HiltModules_KeyModule_ProvideFactory();
  }
}
