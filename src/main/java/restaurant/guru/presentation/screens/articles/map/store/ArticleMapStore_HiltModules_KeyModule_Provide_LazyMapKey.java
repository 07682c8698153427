/*
 * Holds the same ArticleMapStore class-name key for the KeyModule binding, next to a static field
 * of type ArticleMapStore.
 */
package restaurant.guru.presentation.screens.articles.map.store;

public final class ArticleMapStore_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.articles.map.store.ArticleMapStore";

  static ArticleMapStore keepFieldType;
}
