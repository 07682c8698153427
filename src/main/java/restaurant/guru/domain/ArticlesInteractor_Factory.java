/*
 * Builds ArticlesInteractor objects for Dagger's object graph. The stored ArticlesRepository
 * provider is asked for a repository on each get(), and newInstance passes it to the constructor,
 * so every get() returns a fresh interactor.
 */
package restaurant.guru.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.repository.ArticlesRepository;

public final class ArticlesInteractor_Factory implements Factory<ArticlesInteractor> {
  private final Provider<ArticlesRepository> articlesRepositoryProvider;

  public ArticlesInteractor_Factory(Provider<ArticlesRepository> articlesRepositoryProvider) {
    this.articlesRepositoryProvider = articlesRepositoryProvider;
  }

  @Override
  public ArticlesInteractor get() {
    // The provider is queried only here, when an instance is requested. A null provider therefore
    // fails with a NullPointerException at this point, not when the factory is constructed.
    return newInstance(articlesRepositoryProvider.get());
  }

  public static ArticlesInteractor_Factory create(
      javax.inject.Provider<ArticlesRepository> articlesRepositoryProvider) {
    return new ArticlesInteractor_Factory(Providers.asDaggerProvider(articlesRepositoryProvider));
  }

  public static ArticlesInteractor_Factory create(
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    return new ArticlesInteractor_Factory(articlesRepositoryProvider);
  }

  public static ArticlesInteractor newInstance(ArticlesRepository articlesRepository) {
    return new ArticlesInteractor(articlesRepository);
  }
}
