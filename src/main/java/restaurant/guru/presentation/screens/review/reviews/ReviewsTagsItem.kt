/*
 * Shows either the tag section or the search controls, depending on isTagVisible, then adds
 * vertical spacing.
 */
package restaurant.guru.presentation.screens.review.reviews

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.getDimens

@Composable
fun LazyItemScope.ReviewsTagsItem(screen: ReviewsScreen) {
    // Reading through by makes this item recompose when isTagVisible changes.
    val isTagVisible by screen.state.isTagVisible

    AnimatedVisibility(visible = isTagVisible) {
        ReviewTagSection(screen = screen)
    }

    // The two conditions are opposites. During a switch, both sections may show while one animates
    // out and the other in.
    AnimatedVisibility(visible = !isTagVisible) {
        PlaceSearchContent(screen = screen)
    }

    SpacerHeight(MaterialTheme.getDimens().dp25)
}
