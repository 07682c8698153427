/*
 * Builds the screen title from the place name and review count, shows it in a toolbar whose back
 * action calls the store, and adds spacing below.
 */
package restaurant.guru.presentation.screens.review.reviews

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import restaurant.guru.R
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens

@Composable
fun LazyItemScope.ReviewsTitleItem(screen: ReviewsScreen) {
    val title =
        stringResource(R.string.reviews_title, screen.state.placeName, screen.state.counts.toString())
    ReviewsToolbar(title) { screen.store.onBackClick() }
    SpacerHeight(MaterialTheme.dimens.dp16)
}
