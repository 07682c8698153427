/*
 * Holds the fully qualified ArticleMapStore class name used as the lazy map key for the
 * BindsModule binding, next to a static field of type ArticleMapStore.
 */
package restaurant.guru.presentation.screens.articles.map.store;

public final class ArticleMapStore_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.articles.map.store.ArticleMapStore";

  static ArticleMapStore keepFieldType;
}
