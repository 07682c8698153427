/*
 * Shows the link to more reviews on the agency site for the current area filter, followed by
 * vertical spacing.
 */
package restaurant.guru.presentation.screens.review.reviews

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import restaurant.guru.presentation.screens.review.reviews.composable.MoreReviewOnAgencySite
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.getDimens

@Composable
fun LazyItemScope.MoreOnAgencySiteItem(screen: ReviewsScreen) {
    val areaFilter = screen.state.areaFilter

    // The onWebsiteClick reference is remembered per store, so the link callback stays the same
    // object across recompositions.
    MoreReviewOnAgencySite(
        areaFilter = areaFilter,
        onLinkClick = remember(screen.store) { screen.store::onWebsiteClick },
    )

    SpacerHeight(MaterialTheme.getDimens().dp16)
}
