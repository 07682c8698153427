/*
 * Sets up the reviews screen from the source it was opened with, all inside one intent. Tag
 * sources record identifiers on the store, and search-field sources request focus. Every source
 * then passes its rating and sort values to updateSearchVisibleState before one reduction writes
 * them, with area filter and tag data, into state.
 */
package restaurant.guru.presentation.screens.review.reviews

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.domain.entity.TagRating
import restaurant.guru.presentation.screens.review.models.CommentsFilter
import restaurant.guru.presentation.screens.review.models.ReviewSource

internal fun ReviewsStore.setScreenBySource(source: ReviewSource) {
    intent {
        var areaFilter: CommentsFilter? = CommentsFilter.None()
        var word: String? = null
        // Both stay null unless the source is a Tag, so any other source writes null into tagName
        // and tagRating.
        var selectedWordRating: TagRating? = null

        when (source) {
            is ReviewSource.Tag -> {
                // Meal tags keep only the meal id; other tags keep the word and review id instead,
                // and both ids are stored as strings.
                if (source.isMeal) {
                    this@setScreenBySource.mealId = source.mealId.toString()
                } else {
                    this@setScreenBySource.snippetWord = source.word
                    this@setScreenBySource.snippetReviewId = source.reviewId.toString()
                }

                word = source.word
                selectedWordRating = source.tagRating
            }

            is ReviewSource.SearchField -> {
                requestFocus()
            }

            else -> {}
        }
        val ratingStar = source.ratingStar
        val areaSearchTerm = source.areaFilter
        areaFilter = areaSearchTerm
        updateSearchVisibleState(ratingStar, source.sortReviews)
        reduce {
            state.copy(
                areaFilter = areaFilter,
                ratingSelect = ratingStar,
                sortReviewList = source.sortReviews,
                tagName = word,
                tagRating = selectedWordRating,
            )
        }
    }
}
