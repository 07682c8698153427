/*
 * Holds the fully qualified class name used as the lazy key for ArticleAllSetsStore in the map
 * entry that BindsModule binds.
 */
package restaurant.guru.presentation.screens.articles.allSets.store;

/**
 * A map key for {@link ArticleAllSetsStore}
 */
public final class ArticleAllSetsStore_HiltModules_BindsModule_Bind_LazyMapKey   {
  static ArticleAllSetsStore keepFieldType;

  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.articles.allSets.store.ArticleAllSetsStore";
}
