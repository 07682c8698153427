/*
 * Provides a new ParserReviewAdditions on every injection, since this Dagger provider is unscoped.
 */
package restaurant.guru.di

import dagger.Module
import dagger.Provides

import restaurant.guru.domain.reviews.ParserReviewAdditions

@Module
class DomainModule {
    @Provides
    fun parserPreviewAdditions() = ParserReviewAdditions()
}
