/*
 * Draws one tappable suggestion row for a place. The row shows a leading remote image, or a
 * fallback location icon, followed by a column with the name, an optional rating and the address.
 * The row is top-aligned, so the leading visual sits beside the first text line however many lines
 * follow. Taps are passed to the caller's handler.
 */
package restaurant.guru.presentation.screens.searchPlaces.compose

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.ui.icons.location
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.grey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.getTypography

@Composable
fun SuggestWordWideWidget(
    place: SuggestPlace.SuggestWordPlace,
    onClick: () -> Unit
) {

    // Clickable comes before padding, so taps anywhere in the full-width padded row register, not
    // just on the inner content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(
                horizontal = MaterialTheme.dimens.dp16,
                vertical = MaterialTheme.dimens.dp8
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // A blank image URL, including one made only of spaces, falls back to the location icon.
        // The icon gets a small top padding so it lines up with the name rather than with the
        // row's top edge.
        if (place.imageUrl.isBlank()) {
            Icon(
                imageVector = location,
                contentDescription = null,
                modifier = Modifier.padding(top = MaterialTheme.dimens.dp4),
                tint = color203
            )
        } else {
            // Remote images are cropped into a fixed dp20 square, so images of different source
            // sizes keep the text column at the same offset.
            RemoteImage(
                url = place.imageUrl,
                modifier = Modifier.size(MaterialTheme.dimens.dp20),
                contentScale = ContentScale.Crop
            )
        }

        SpacerWidth(width = MaterialTheme.dimens.dp10)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
        // The name and the address use basicMarquee, which scrolls text sideways when it is wider
        // than the available space.
        Text(
            text = place.name,
            modifier = Modifier.basicMarquee(),
            color = darkGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getTypography().bodyMnormalRoboto,
        )

        // The rating line is skipped when it is blank, so places without a rating show only the
        // name and address. The address line is always drawn, even when it is empty.
        if (place.rating.isNotBlank()) {
            Text(
                text = place.rating,
                color = grey,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().bodySnormalRoboto
            )
        }

            Text(
                text = place.address,
                modifier = Modifier.basicMarquee(),
                color = grey,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().bodySnormalRoboto
            )

        }

    }

}
