/*
 * Registers ArticleAllSetsStore under a lazy class key in two Dagger maps. BindsModule maps the
 * key to ArticleAllSetsStore.Factory as an Object, and KeyModule maps the same key to the boolean
 * true.
 */
package restaurant.guru.presentation.screens.articles.allSets.store;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArticleAllSetsStore_HiltModules  {
  /**
   * Only a holder for the nested modules; the private constructor blocks instantiation.
   */
  private ArticleAllSetsStore_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ArticleAllSetsStore.class)
    public abstract Object bind(ArticleAllSetsStore.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ArticleAllSetsStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
