/*
 * Renders a restaurant's address card: an optional clickable map image on top, the address text,
 * then a row with an optional metro station and an optional distance. PlaceAddress draws the
 * rounded grey column and hands the metro and distance row to MetroWithDistance, which draws
 * nothing when both are empty. getStaticMapUrl builds a static map image URL from coordinates and
 * a size in Dp. It turns that size into pixels with the current density and appends the API key
 * from string resources.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.restaurant.composable

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.svg.SvgDecoder
import restaurant.guru.R
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.aluminium
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_F1
import restaurant.guru.ui.theme.typography

/**
 * Argument positions: 1 and 2 are latitude and longitude, used for both the map center and the
 * marker; 3 and 4 are the pixel width and height; 5 is the marker style; 6 is an extra query
 * suffix. The zoom is fixed at 17.
 */
private const val googleStaticMapFormat =
    "http://maps.google.com/maps/api/staticmap?center=%1\$s,%2\$s&zoom=17&size=%3\$sx%4\$s&markers=%5\$s|%1\$s,%2\$s&sensor=false&%6\$s"



@Composable
fun PlaceAddress(
    map: String,
    address: String,
    metro: String?,
    metroIcon: String,
    distance: String,
    onClick: () -> Unit
) {
    // Padding is applied before the background, so the grey rounded card is inset by dp10 on each
    // side instead of filling the full width.
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp10, vertical = 0.dp)
            .background(grey_F1, shape = RoundedCornerShape(10.dp)),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // With a blank map URL no image is drawn, and the card starts with the spacer and address.
        // The image is the only clickable part, so onClick fires only when a map is shown.
        if (!map.isBlank()) {
            RemoteImage(
                url = map,
                modifier = Modifier
                    .height(MaterialTheme.dimens.dp100)
                    .fillMaxWidth()
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = 10.dp,
                            topEnd = 10.dp
                        )
                    )
                    .clickable { onClick() },
                contentScale = ContentScale.Crop
            )
        }
        SpacerHeight(MaterialTheme.dimens.dp10)
        Text(
            text = address,
            modifier = Modifier.padding(
                horizontal = MaterialTheme.dimens.dp16,
                vertical = 0.dp
            ),
            color = darkGrey,
            lineHeight = 19.sp,
            style = typography.bodySnormalRoboto
        )

        // The dp4 spacer sits inside MetroWithDistance, so it is added only when that row actually
        // renders.
        MetroWithDistance(
            metro = metro,
            metroIcon = metroIcon,
            distance = distance
        )

        SpacerHeight(MaterialTheme.dimens.dp10)
    }
}

@Composable
private fun MetroWithDistance(
    metro: String?,
    metroIcon: String,
    distance: String
) {
    // The row appears if either value has content. For example, metro null and distance "1.2 km"
    // shows only the distance part, while metro null and distance blank adds nothing at all.
    if (!metro.isNullOrBlank() || distance.isNotBlank()) {
        SpacerHeight(MaterialTheme.dimens.dp4)
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = MaterialTheme.dimens.dp16,
                    vertical = 0.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the metro part all width left over after the distance part, so a
            // long station name is cut to one ellipsized line instead of pushing the distance off
            // screen.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only null is checked here, so a blank but non-null metro still draws the icon
                // and an empty label whenever distance is present.
                if (metro != null) {
                    // The SVG decoder factory lets the metro icon URL point to an SVG file, which
                    // needs this decoder to be drawn.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(metroIcon)
                            .decoderFactory(SvgDecoder.Factory())
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp)
                    )
                    SpacerWidth(MaterialTheme.dimens.dp10)
                    Text(
                        text = metro,
                        color = darkGrey,
                        lineHeight = 19.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.bodySnormalRoboto,
                    )
                }
                SpacerHeight(MaterialTheme.dimens.dp4)
            }
            if (distance.isNotBlank()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_distance),
                        contentDescription = null,
                        tint = aluminium
                    )
                    SpacerWidth(MaterialTheme.dimens.dp4)
                    Text(
                        text = distance,
                        color = aluminium,
                        style = typography.bodySnormalRoboto
                    )
                }
            }
        }
    }
}


/**
 * Must be called during composition because it reads LocalContext and LocalDensity.
 */
@Composable
fun getStaticMapUrl(
    latitude: Double, longitude: Double,
    width: Dp, height: Dp
): String {
    val binding = "color:red"
    val googleApiKey = String.format(
        "&key=%1s",
        LocalContext.current.resources.getString(R.string.map_api_key)
    )
    // Sizes are truncated to whole pixels. For example, 200.dp at density 2.75 gives 550. Doubles
    // formatted with %s use toString, so coordinates always use a dot decimal separator.
    val url = String.format(
        googleStaticMapFormat,
        latitude,
        longitude,
        with(LocalDensity.current) { width.toPx().toInt() },
        with(LocalDensity.current) { height.toPx().toInt() },
        binding,
        googleApiKey
    )
    return url
}
