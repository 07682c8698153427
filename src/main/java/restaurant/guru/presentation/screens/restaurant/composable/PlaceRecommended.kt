/*
 * Draws a rounded card with a fixed recommendation badge on the left. To its right is a column
 * with the recommendation title, one line per recommended item and a closing body text, all read
 * from a single PlaceFullWidgetInfo. Each item line can show a small remote icon from
 * GuruImageGlideLoader before its italic title. A remembered flag for each row decides whether
 * that icon slot stays. The file-level opt-in covers Glide's experimental Compose API marker.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.restaurant.composable

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import restaurant.guru.R
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.color206
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.regular
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.image.GuruImageGlideLoader

@Composable
internal fun PlaceRecommended(
    info: PlaceFullWidgetInfo,
){
    // Padding comes before background, so the 16dp horizontal margin stays outside the colored
    // rounded shape and does not become part of it.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = MaterialTheme.dimens.dp16)
        .background(
            color = color208,
            shape = RoundedCornerShape(MaterialTheme.dimens.dp10)
        )
    ) {
        // The inner 12dp padding keeps content off the card edge, and vertical centering lines up
        // the 84dp badge with the text column whatever height the column grows to.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.dimens.dp12),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // With a null contentDescription, accessibility services treat the badge as
            // decorative.
            Image(
                modifier = Modifier.size(size = MaterialTheme.dimens.dp84),
                painter = painterResource(id = R.drawable.ic_guru_recommended),
                contentDescription = null
            )

            SpacerWidth(width = MaterialTheme.dimens.dp16)

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier,
                    text = info.recommendedTitle,
                    color = color206,
                    style = typography.titleAkrobatH4
                )

                // With no items the loop adds no spacer, so this one 6dp gap still separates title
                // from body; for example, zero items gives title, 6dp, then body.
                if (info.recommendedItems.isEmpty()) {
                    SpacerHeight(height = MaterialTheme.dimens.dp6)
                }

                for (item in info.recommendedItems) {
                    // Each item gets its own 6dp gap above it, so three items put three gaps
                    // between the title and the body.
                    SpacerHeight(height = MaterialTheme.dimens.dp6)
                    // The remembered flag below is keyed by the item's icon URL, so it starts over
                    // as true whenever the list changes order or content and a slot shows a
                    // different icon.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Cleared when the icon fails to load, so the icon slot is hidden
                        val iconHasStoreIconImg = remember(item.iconUrl) {
                            // Starts true, so the icon is attempted on first composition.
                            mutableStateOf(true)
                        }

                        // A blank URL skips the loader and the 4dp spacer, so the item title
                        // starts flush at the row edge; the flag is still created but goes unused.
                        if (iconHasStoreIconImg.value && item.iconUrl.isNotBlank()) {
                            // When the loader calls onEnd the flag turns false, and the row
                            // recomposes without the icon and its spacer. It only returns when
                            // iconUrl changes and remember creates a fresh flag.
                            GuruImageGlideLoader(
                                modifier = Modifier
                                    .size(size = MaterialTheme.dimens.dp16),
                                model = item.iconUrl,
                                onEnd = {
                                    iconHasStoreIconImg.value = false
                                }
                            )

                            SpacerWidth(MaterialTheme.dimens.dp4)
                        }

                        Text(
                            modifier = Modifier,
                            text = item.title,
                            color = darkGrey,
                            fontStyle = FontStyle.Italic,
                            style = typography.bodySmediumRoboto.regular
                        )

                    }
                }

                // The body follows the last item directly, with no spacer above it.
                Text(
                    modifier = Modifier,
                    text = info.recommendedBody,
                    color = darkGrey,
                    style = typography.bodySnormalItalic
                )
            }
        }
    }
}
