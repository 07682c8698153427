package restaurant.guru.presentation.screens.review.reviews

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import restaurant.guru.presentation.screens.restaurant.composable.ReviewTag

@Composable
private fun AnimatedVisibilityScope.ReviewTagSection(screen: ReviewsScreen) {
    val tagRating = screen.state.tagRating
    // With no tag rating the section renders nothing. A missing tag name shows as empty text
    // instead of hiding it.
    if (tagRating != null) {
        ReviewTag(
            tagName = screen.state.tagName.orEmpty(),
            counts = screen.state.counts,
            rating = tagRating.rating,
            ratingIconId = tagRating.type.iconRes,
            onShowAllClick = screen.store::onShowAllReviewClick
        )
    }
}
