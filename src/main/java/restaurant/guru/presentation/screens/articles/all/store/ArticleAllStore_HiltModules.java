/*
 * Registers ArticleAllStore under a lazy class key in two Dagger maps. BindsModule puts
 * ArticleAllStore.Factory in as an Object value, and KeyModule puts the boolean true under the
 * same key.
 */
package restaurant.guru.presentation.screens.articles.all.store;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArticleAllStore_HiltModules  {
  /**
   * The outer class only groups the two nested modules; its private constructor keeps it from
   * being instantiated.
   */
  private ArticleAllStore_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ArticleAllStore.class)
    public abstract Object bind(ArticleAllStore.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ArticleAllStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
