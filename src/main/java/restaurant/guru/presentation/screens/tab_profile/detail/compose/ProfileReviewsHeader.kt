/*
 * Composes the heading of the profile reviews section: a top spacer, a padded title row, a lower
 * spacer, then a gray notice only when the review list is empty. It emits its children straight
 * into the caller's layout, so the caller's container decides how they stack. Only the list's
 * emptiness is read here, never its entries.
 */
package restaurant.guru.presentation.screens.tab_profile.detail.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import kotlinx.collections.immutable.ImmutableList

import restaurant.guru.R
import restaurant.guru.presentation.screens.common.models.PlaceReviewPreviewInfo
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
internal fun ProfileReviewsHeader(
    intent: ProfileReviewsIntent,
    reviews: ImmutableList<PlaceReviewPreviewInfo>,
) {
    SpacerHeight(height = MaterialTheme.dimens.dp26)
    // SpaceBetween with a single child keeps the title at the start edge, and the 16 dp horizontal
    // padding lines it up with the empty-state notice below.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.reviews),
            color = darkGrey,
            style = typography.titleAkrobatH3,
        )

    }
    SpacerHeight(height = MaterialTheme.dimens.dp16)
    // With a nonempty list nothing follows the lower spacer, so the header ends on that gap.
    if (reviews.isEmpty()) {
        Text(
            text = stringResource(id = R.string.profile_no_reviews),
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp16)
                .fillMaxWidth(),
            color = color204,
            style = typography.robotoNormal14sp,
        )
    }
}
