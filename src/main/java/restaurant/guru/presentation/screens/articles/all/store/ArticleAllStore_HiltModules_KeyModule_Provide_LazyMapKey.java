/*
 * Holds the fully qualified class name that keys ArticleAllStore's entry in the boolean map filled
 * by KeyModule.
 */
package restaurant.guru.presentation.screens.articles.all.store;

/**
 * A map key for {@link ArticleAllStore}
 */
public final class ArticleAllStore_HiltModules_KeyModule_Provide_LazyMapKey   {
  static ArticleAllStore keepFieldType;

  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.articles.all.store.ArticleAllStore";
}
