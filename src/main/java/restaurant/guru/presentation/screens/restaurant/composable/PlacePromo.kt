/*
 * Draws a place promo card: a shadowed, bordered, rounded container with a cropped remote image
 * header, a wishlist heart icon, an optional price badge, and then the title and description. The
 * composable holds no state. Everything it shows comes from the PlacePromoWidgetInfo it is given,
 * and taps are passed out through two callbacks. Because of this, the heart icon changes only
 * after the caller supplies a promo with a new inWishlist value and the card recomposes. The
 * file-level opt-in covers the experimental Glide Compose API.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.restaurant.composable

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.presentation.screens.restaurant.model.PlacePromoWidgetInfo
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.color206
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey
import restaurant.guru.ui.theme.lightsGrey
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

@Composable
fun PlacePromo(
    promo: PlacePromoWidgetInfo,
    onDetailsClick: () -> Unit,
    onWishlistClick: () -> Unit,
) {
    // The shadow, the border and the inner background all use the same 10dp corner shape so their
    // outlines line up; changing one radius alone leaves mismatched corners.
    Box(
        modifier = Modifier
            .shadow(5.dp, RoundedCornerShape(10.dp))
            .border(1.dp, lightsGrey, RoundedCornerShape(10.dp))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(lightsWhite, RoundedCornerShape(10.dp)),
        ) {
            // This header is as tall as the image, so a tap anywhere on the picture calls
            // onDetailsClick. The heart icon is drawn on top with its own click handler and takes
            // the taps inside its bounds.
            Box(
                modifier = Modifier
                    .height(230.dp)
                    .fillMaxWidth()
                    .clickable { onDetailsClick() },
            ) {
                // Only the top corners are clipped, so the image follows the card's rounded top
                // while its bottom edge meets the text area square. Crop fills the whole 230dp
                // box.
                RemoteImage(
                    promo.image,
                    modifier = Modifier
                        .height(230.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)),
                    contentScale = ContentScale.Crop
                )
                // Padding comes after size, so the 41dp box includes the padding and leaves the
                // drawable 31dp wide by 33dp tall.
                Image(
                    painter = painterResource(
                        if (promo.inWishlist) R.drawable.ic_favorite_in_wishlist_round
                        else R.drawable.ic_favorite_round
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(41.dp)
                        .padding(top = 8.dp, end = 10.dp)
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .clickable { onWishlistClick() }
                )
                // A null, empty or whitespace-only price hides the badge completely. The check
                // also lets promo.price be passed below as non-null text.
                if (!promo.price.isNullOrBlank()) {
                    // The badge sits over the image's bottom-end corner, inset 16dp from both
                    // edges.
                    Card(
                        modifier = Modifier
                            .padding(16.dp)
                            .align(Alignment.BottomEnd),
                        shape = RoundedCornerShape(4.dp),
                        colors = CardDefaults.cardColors(containerColor = color206),
                        elevation = CardDefaults.cardElevation(10.dp)
                    ) {
                        Text(
                            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                            text = promo.price,
                            style = typography.bodySmediumRoboto,
                            color = lightsWhite
                        )
                    }
                }
            }
            SpacerHeight(MaterialTheme.dimens.dp16)
            // The title is uppercased with Kotlin's locale-independent uppercase() and cut to two
            // lines with an ellipsis.
            Text(
                text = promo.title.uppercase(),
                style = typography.bodyMboldRoboto,
                color = darkGrey,
                modifier = Modifier.padding(horizontal = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            SpacerHeight(MaterialTheme.dimens.dp16)
            // The description is also capped at two lines, so long text never grows the card
            // beyond a fixed height.
            Text(
                text = promo.description,
                style = typography.bodySnormalItalic,
                color = grey,
                modifier = Modifier.padding(horizontal = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // This trailing spacer acts as bottom padding inside the white background.
            SpacerHeight(MaterialTheme.dimens.dp16)
        }
    }
}
