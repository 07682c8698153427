/*
 * Registers ArticleStore under a lazy class key in two Dagger map multibindings. BindsModule maps
 * the ArticleStore.Factory as an Object value, and KeyModule maps a constant true flag under the
 * same key.
 */
package restaurant.guru.presentation.screens.articles.detail.store;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArticleStore_HiltModules {
  private ArticleStore_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ArticleStore.class)
    public abstract Object bind(ArticleStore.Factory factory);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ArticleStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
