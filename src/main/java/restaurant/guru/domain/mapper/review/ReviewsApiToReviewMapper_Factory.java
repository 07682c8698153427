/*
 * Supplies ReviewsApiToReviewMapper objects that need an Android Context, an AuthRepository, a
 * FilterRepository and a ParserReviewAdditions. The four providers are captured once when the
 * factory is built and never replaced. Each get resolves all four, left to right, and passes them
 * to newInstance. Nothing is cached here, so repeated get calls create separate mappers, though
 * the objects they receive depend on what each provider returns.
 */
package restaurant.guru.domain.mapper.review;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.repository.AuthRepository;
import restaurant.guru.data.repository.FilterRepository;
import restaurant.guru.domain.reviews.ParserReviewAdditions;

public final class ReviewsApiToReviewMapper_Factory implements Factory<ReviewsApiToReviewMapper> {
  /**
   * Provider order matches the mapper constructor's parameter order, which get and newInstance
   * follow.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<ParserReviewAdditions> parserReviewAdditionsProvider;

  public ReviewsApiToReviewMapper_Factory(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<ParserReviewAdditions> parserReviewAdditionsProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.parserReviewAdditionsProvider = parserReviewAdditionsProvider;
  }

  @Override
  public ReviewsApiToReviewMapper get() {
    // An exception from any provider stops the call before later providers run and before any
    // mapper exists.
    return newInstance(contextProvider.get(), authRepositoryProvider.get(), filterRepositoryProvider.get(), parserReviewAdditionsProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider; the overload below stores
   * dagger.internal providers as given.
   */
  public static ReviewsApiToReviewMapper_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<FilterRepository> filterRepositoryProvider,
      javax.inject.Provider<ParserReviewAdditions> parserReviewAdditionsProvider) {
    return new ReviewsApiToReviewMapper_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(filterRepositoryProvider), Providers.asDaggerProvider(parserReviewAdditionsProvider));
  }

  public static ReviewsApiToReviewMapper_Factory create(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<ParserReviewAdditions> parserReviewAdditionsProvider) {
    return new ReviewsApiToReviewMapper_Factory(contextProvider, authRepositoryProvider, filterRepositoryProvider, parserReviewAdditionsProvider);
  }

  /**
   * Constructs the mapper from values already in hand, with no provider lookups.
   */
  public static ReviewsApiToReviewMapper newInstance(Context context, AuthRepository authRepository,
      FilterRepository filterRepository, ParserReviewAdditions parserReviewAdditions) {
    return new ReviewsApiToReviewMapper(context, authRepository, filterRepository, parserReviewAdditions);
  }
}
