/*
 * Holds the same ArticleStore class-name key for the KeyModule binding, next to a static field of
 * type ArticleStore.
 */
package restaurant.guru.presentation.screens.articles.detail.store;

public final class ArticleStore_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.articles.detail.store.ArticleStore";

  static ArticleStore keepFieldType;
}
