/*
 * Renders the place's ranks as one lazy list item, followed by a gap of the theme's dp16 spacing.
 */
package restaurant.guru.presentation.screens.review.reviews

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import restaurant.guru.presentation.screens.restaurant.composable.PlaceRanks
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens

@Composable
fun LazyItemScope.PlaceRanksItem(screen: ReviewsScreen) {
    PlaceRanks(
        ranks = screen.state.ranks,
        onRankClick = screen.store::onRankClick
    )
    SpacerHeight(MaterialTheme.dimens.dp16)
}
