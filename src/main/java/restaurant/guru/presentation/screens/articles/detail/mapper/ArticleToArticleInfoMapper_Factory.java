/*
 * Builds ArticleToArticleInfoMapper instances from two injected dependencies, an AuthRepository
 * and a ResourceProvider, each held behind its own provider. On get both providers are queried and
 * the results are passed to the mapper's constructor through newInstance. The create overloads
 * accept either javax.inject or dagger.internal providers, and wrap the former before
 * construction.
 */
package restaurant.guru.presentation.screens.articles.detail.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.repository.AuthRepository;
import restaurant.guru.utils.resources.ResourceProvider;

public final class ArticleToArticleInfoMapper_Factory implements Factory<ArticleToArticleInfoMapper> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Argument order matters: the auth repository provider comes first and the resource provider
   * second, matching the order newInstance passes to the mapper's constructor.
   */
  public ArticleToArticleInfoMapper_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ArticleToArticleInfoMapper get() {
    // Each call draws from both providers anew and returns a new mapper, so no mapper is reused by
    // this factory.
    return newInstance(authRepositoryProvider.get(), resourceProvider.get());
  }

  public static ArticleToArticleInfoMapper_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider) {
    // Each javax.inject provider is converted separately with Providers.asDaggerProvider before
    // both are handed to the constructor.
    return new ArticleToArticleInfoMapper_Factory(Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(resourceProvider));
  }

  public static ArticleToArticleInfoMapper_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ArticleToArticleInfoMapper_Factory(authRepositoryProvider, resourceProvider);
  }

  public static ArticleToArticleInfoMapper newInstance(AuthRepository authRepository,
      ResourceProvider resourceProvider) {
    return new ArticleToArticleInfoMapper(authRepository, resourceProvider);
  }
}
