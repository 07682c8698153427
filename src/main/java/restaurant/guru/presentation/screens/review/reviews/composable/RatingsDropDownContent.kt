/*
 * Lets RatingsDropDown be called inside AnimatedVisibility content, passing the selected rating
 * and its change callback through unchanged.
 */
package restaurant.guru.presentation.screens.review.reviews.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Composable
fun AnimatedVisibilityScope.RatingsDropDownContent(
    ratingSelect: Int?,
    onRatingSelect: (Int?) -> Unit,
) {
    RatingsDropDown(
        ratingSelect,
        onRatingSelect
    )
}
