/*
 * Opens the review list filtered to one meal tag of the current place. It builds a tag review
 * source from the tag widget and the store's place context.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.domain.entity.TagRating
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.restaurant.model.PlaceTagWidgetInfo
import restaurant.guru.presentation.screens.review.models.ReviewSource
import restaurant.guru.presentation.screens.review.reviews.ReviewsScreen

suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.navigateToTagReviews(
    meals: PlaceTagWidgetInfo,
    store: PlaceStore
) {
    // isMeal is always true here. Name, type, rating and id all come from the same tag widget.
    // Only the sort order is taken from state: the rating and area filters are not passed.
    postSideEffect(
        CompositeEffect.Navigate(
            ReviewsScreen(
                ReviewSource.Tag(
                    isMeal = true,
                    word = meals.name,
                    tagRating = TagRating(
                        type = meals.type,
                        rating = meals.rating
                    ),
                    mealId = meals.id,
                    placeId = store.placeId,
                    parentTab = store.parentTab,
                    sortReviews = state.sortReviewList.toList()
                )
            )
        )
    )
}
