/*
 * Places ArticleMapStore under a lazy class key in two Dagger map multibindings. BindsModule binds
 * the ArticleMapStore.Factory as an Object value, and KeyModule contributes a constant true flag
 * for the same key.
 */
package restaurant.guru.presentation.screens.articles.map.store;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArticleMapStore_HiltModules {
  private ArticleMapStore_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ArticleMapStore.class)
    public abstract Object bind(ArticleMapStore.Factory factory);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ArticleMapStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
