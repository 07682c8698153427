/*
 * Combines the toolbar, header, photos, reviews and review-preview intents into one interface for
 * the profile detail screen, and adds the two answers to a delete-review prompt.
 */
package restaurant.guru.presentation.screens.tab_profile.detail.state

import restaurant.guru.presentation.screens.common.review.PlaceReviewPreviewIntent
import restaurant.guru.presentation.screens.tab_profile.detail.compose.ProfileHeaderIntent
import restaurant.guru.presentation.screens.tab_profile.detail.compose.ProfilePhotosIntent
import restaurant.guru.presentation.screens.tab_profile.detail.compose.ProfileReviewsIntent

internal interface ProfileDetailIntent :
    ProfileToolbarIntent,
    ProfileHeaderIntent,
    ProfilePhotosIntent,
    ProfileReviewsIntent,
    PlaceReviewPreviewIntent {

    /**
     * Only these two callbacks are declared here; the rest come from the extended interfaces.
     */
    fun onApplyDeleteReviewClick()

    fun onCancelDeleteReview()

}
