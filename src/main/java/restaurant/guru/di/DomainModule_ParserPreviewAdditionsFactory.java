/*
 * Supplies ParserReviewAdditions by calling parserPreviewAdditions on the DomainModule instance
 * given at construction. The factory holds the module object itself, not a provider, so every
 * get() calls that same module.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import restaurant.guru.domain.reviews.ParserReviewAdditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DomainModule_ParserPreviewAdditionsFactory implements Factory<ParserReviewAdditions> {
  private final DomainModule module;

  public DomainModule_ParserPreviewAdditionsFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public ParserReviewAdditions get() {
    return parserPreviewAdditions(module);
  }

  public static DomainModule_ParserPreviewAdditionsFactory create(DomainModule module) {
    return new DomainModule_ParserPreviewAdditionsFactory(module);
  }

  public static ParserReviewAdditions parserPreviewAdditions(DomainModule instance) {
    // Throws instead of returning if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.parserPreviewAdditions());
  }
}
