/*
 * Shows the review tag summary for the current tag, and renders nothing while no tag rating is
 * set.
 */
package restaurant.guru.presentation.screens.review.reviews

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import restaurant.guru.presentation.screens.restaurant.composable.ReviewTag

@Composable
fun AnimatedVisibilityScope.ReviewTagSection(screen: ReviewsScreen) {
    // Copied into a local so the null check smart-casts it for the accesses below.
    val tagRating = screen.state.tagRating
    if (tagRating != null) {
        ReviewTag(
            name = screen.state.tagName.orEmpty(),
            count = screen.state.counts,
            rating = tagRating.rating,
            iconRes = tagRating.type.iconRes,
            onAllClick = screen.store::onShowAllReviewClick
        )
    }
}
