/*
 * Draws a loading placeholder for one review row: a round box on the left and four rounded bars
 * stacked in a column that takes the rest of the width, all animated by a single shared shimmer
 * modifier. Each box clips to its shape before the shimmer chain is added, and a trailing spacer
 * follows the row.
 */
package restaurant.guru.presentation.screens.common.review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.valentinilk.shimmer.shimmer
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_D5

/**
 * Stacks two placeholders so the trailing spacer shows as the gap between them.
 */
@Composable
private fun PreviewReviewShimmerPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PreviewReviewShimmer()
        PreviewReviewShimmer()
    }
}

@Composable
fun PreviewReviewShimmer() {
    // One shimmer-and-grey chain is shared by every placeholder box below.
    val shimmerModifier = Modifier
        .shimmer()
        .background(grey_D5)

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .fillMaxWidth()
    ) {
        // The clip comes before the shimmer chain so the grey fill is drawn inside the circle; in
        // the other order the full square would be painted.
        Box(
            modifier = Modifier
                .size(MaterialTheme.dimens.dp40)
                .clip(CircleShape)
                .then(shimmerModifier)
        )

        SpacerWidth(MaterialTheme.dimens.dp10)

        // The weight gives this column whatever width remains after the circle and the gap, so the
        // fractional widths below are relative to that remainder. For example, in a 300dp column
        // the bars are 120dp and 180dp wide.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .height(MaterialTheme.dimens.dp20)
                    .clip(RoundedCornerShape(MaterialTheme.dimens.dp8))
                    .then(shimmerModifier)
            )

            SpacerHeight(MaterialTheme.dimens.dp6)

            Box(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(MaterialTheme.dimens.dp16)
                    .clip(RoundedCornerShape(MaterialTheme.dimens.dp8))
                    .then(shimmerModifier)
            )

            SpacerHeight(MaterialTheme.dimens.dp6)

            // Uses a fixed width instead of a fraction, so this bar keeps its size however wide
            // the column is.
            Box(
                modifier = Modifier
                    .size(
                        width = MaterialTheme.dimens.dp90,
                        height = MaterialTheme.dimens.dp12
                    )
                    .clip(RoundedCornerShape(MaterialTheme.dimens.dp8))
                    .then(shimmerModifier)
            )

            SpacerHeight(MaterialTheme.dimens.dp16)

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.dimens.dp48)
                    .clip(RoundedCornerShape(MaterialTheme.dimens.dp8))
                    .then(shimmerModifier)
            )
        }
    }

    // Sits outside the Row, so it is emitted into the caller's layout and only adds vertical space
    // when that parent stacks its children vertically.
    SpacerHeight(MaterialTheme.dimens.dp16)
}
