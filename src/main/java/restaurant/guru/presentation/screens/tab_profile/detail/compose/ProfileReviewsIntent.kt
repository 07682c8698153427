/*
 * Callback for the reviews section's action that opens all reviews.
 */
package restaurant.guru.presentation.screens.tab_profile.detail.compose

internal interface ProfileReviewsIntent {
    fun onAllReviewsClick()
}
