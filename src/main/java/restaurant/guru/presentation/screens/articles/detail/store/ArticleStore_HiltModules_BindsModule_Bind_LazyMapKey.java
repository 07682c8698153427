/*
 * Holds the fully qualified ArticleStore class name that serves as the lazy map key for the
 * BindsModule binding, next to a static field of type ArticleStore.
 */
package restaurant.guru.presentation.screens.articles.detail.store;

public final class ArticleStore_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.articles.detail.store.ArticleStore";

  static ArticleStore keepFieldType;
}
