/*
 * Renders the footer of a place's review list: at most one empty-result message, an all-reviews
 * button, then spacing and a divider. Which message shows depends on four things: the place's
 * total reviewsCount, the reviews loaded into screen state, the loading flag and whether the
 * with-photo sort entry is selected.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.review.models.SortReviewType
import restaurant.guru.ui.button.PrimaryButtonNormal
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_F1
import restaurant.guru.ui.theme.typography

class PlaceReviewsItem(private val screen: PlaceScreen, private val place: PlaceFullWidgetInfo) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The button shows when the place reports any reviews or some are loaded, so a place with
        // reviewsCount 0 and nothing loaded gets no button.
        val isReviewButtonShow =
            place.reviewsCount > 0 || screen.state.reviews.isNotEmpty()
        // This is non-null only when the WithPhoto entry is the selected one; any other selection
        // leaves it null.
        val selectedFilter =
            screen.state.sortReviewList.firstOrNull { it.isSelected && it.type == SortReviewType.WithPhoto }

        // This branch is checked before the general case because its conditions include all of
        // that case's conditions. For example, with reviewsCount 12, nothing loaded, no load
        // running and the photo entry selected, only the photo message shows, not both.
        if (place.reviewsCount > 0 && selectedFilter != null &&
            screen.state.reviews.isEmpty() && !screen.state.isReviewsLoading
        ) {
            Text(
                text = stringResource(id = R.string.restaurant_review_wit_photo_not_found),
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.dimens.dp16)
                    .fillMaxWidth(),
                color = color204,
                textAlign = TextAlign.Center,
                style = typography.bodyMnormalRoboto
            )
            SpacerHeight(height = MaterialTheme.dimens.dp16)
        } else if (screen.state.reviews.isEmpty() && place.reviewsCount > 0 && !screen.state.isReviewsLoading) {
            // This branch is reached when nothing is loaded for a place with reviews and no load
            // is running; while loading, neither message shows, only the button.
            Text(
                text = stringResource(id = R.string.restaurant_review_not_found),
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.dimens.dp16)
                    .fillMaxWidth(),
                color = color204,
                textAlign = TextAlign.Center,
                style = typography.bodyMnormalRoboto
            )
            SpacerHeight(height = MaterialTheme.dimens.dp16)
        }
        if (isReviewButtonShow) {
            PrimaryButtonNormal(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.restaurant_comment_all_reviews),
                onClick = remember(screen) { { screen.store.onAllReviews() } }
            )
        }
        // The spacer and divider always close the item, even with no message and no button.
        SpacerHeight(height = MaterialTheme.dimens.dp25)
        Divider(
            modifier = Modifier
                .height(0.5.dp)
                .background(color = grey_F1)
                .padding(horizontal = 16.dp)
        )
    }
}
