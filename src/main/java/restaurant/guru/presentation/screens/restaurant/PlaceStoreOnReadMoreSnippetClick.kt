/*
 * Opens the reviews screen for the tapped snippet's review. The source is described as a tag built
 * from the snippet word and the tag widget's type and rating, together with the store's place, its
 * tab, and the current review sort list.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.domain.entity.Snippet
import restaurant.guru.domain.entity.TagRating
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.restaurant.model.PlaceTagWidgetInfo
import restaurant.guru.presentation.screens.review.models.ReviewSource
import restaurant.guru.presentation.screens.review.reviews.ReviewsScreen

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.onReadMoreSnippetClick(
    store: PlaceStore,
    snippet: Snippet,
    tagWidget: PlaceTagWidgetInfo,
) {
    // isMeal is always false here, and toList hands the screen its own list instead of the state's
    // sort list.
    val source = ReviewSource.Tag(
        isMeal = false,
        word = snippet.word,
        tagRating = TagRating(type = tagWidget.type, rating = tagWidget.rating),
        reviewId = snippet.reviewId,
        placeId = store.placeId,
        parentTab = store.parentTab,
        sortReviews = state.sortReviewList.toList()
    )
    val destination = ReviewsScreen(source)

    postSideEffect(CompositeEffect.Navigate(destination))
}
