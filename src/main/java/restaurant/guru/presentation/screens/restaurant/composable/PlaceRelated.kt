/*
 * Renders one tappable row for a related place, with a 66dp thumbnail on the left and a column on
 * the right holding the title, a star rating and a review-count label. The caller supplies the
 * data object and a click callback, and the whole row, padding included, triggers that callback.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.restaurant.composable

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import com.bumptech.glide.integration.compose.placeholder
import restaurant.guru.presentation.screens.restaurant.model.PlaceRelatedWidgetInfo
import restaurant.guru.ui.RatingBar
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.strings.pluralStringGrade
import restaurant.guru.ui.theme.aluminium
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.image.GuruImageGlideLoader

@Composable
fun PlaceRelated(
    info: PlaceRelatedWidgetInfo,
    onClick: () -> Unit,
) {
    // Clickable comes before padding, so the 16dp side margins also respond to taps. The min
    // intrinsic height makes the row as tall as its tallest child, and the column's fillMaxHeight
    // then stretches to that height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp)
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // ifBlank also treats a URL made only of whitespace as missing. The same corner
        // placeholder drawable is shown while the image loads and when loading fails.
        GuruImageGlideLoader(
            modifier = Modifier
                .size(66.dp)
                .clip(RoundedCornerShape(MaterialTheme.dimens.dp10)),
            // Falls back to the icon resource when there is no image URL
            model = info.imageUrl.ifBlank { info.icon },
            scale = ContentScale.Crop,
            placeholder = placeholder(R.drawable.ic_placeholder_corner),
            errorPlaceholder = placeholder(R.drawable.ic_placeholder_corner),
            null,
        )
        SpacerWidth(width = MaterialTheme.dimens.dp16)
        // With weight(1f), the column takes the width left after the 66dp image and the 16dp
        // spacer, so it shrinks on narrow screens instead of pushing the row wider.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
        ) {
            // The title has no line limit, so a long name wraps and makes the row taller than the
            // image.
            Text(
                text = info.title,
                style = typography.bodyLmediumRoboto,
                color = darkGrey
            )
            SpacerHeight(height = MaterialTheme.dimens.dp6)
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Filled and empty star icons are drawn from the rating's star value, 2dp apart.
                RatingBar(
                    rating = info.ratingStars.stars,
                    filledIcon = R.drawable.ic_star_new_full,
                    emptyIcon = R.drawable.ic_star_new_empty,
                    spacing = MaterialTheme.dimens.dp2
                )
                SpacerWidth(width = MaterialTheme.dimens.dp10)
                // A count of zero or below shows the fixed no-reviews string. A positive count,
                // for example 3, goes to the plural resource instead. Both labels stay on one line
                // and end in an ellipsis when they are too long.
                if (info.votesCount <= 0) {
                    Text(
                        text = stringResource(id = R.string.restaurant_reviews_nothing),
                        color = aluminium,
                        style = typography.bodySnormalRoboto,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                } else {
                    // The vote count is passed twice to pluralStringGrade, together with the
                    // plural resource id.
                    Text(
                        text = pluralStringGrade(
                            R.plurals.reviews_count_emkefnwnjewf,
                            info.votesCount,
                            info.votesCount
                        ),
                        color = aluminium,
                        style = typography.bodySnormalRoboto,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
