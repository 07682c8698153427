/*
 * Draws the rating row for one rating agency on a place screen, with one composable per Agency
 * subtype, and the caller picks the one that matches the agency it holds. All four use the same
 * container: a full-width Row with a color208 background, corners rounded by dp4, padding of dp6
 * horizontally and dp8 vertically, and children centred vertically. Each one reads only its own
 * agency argument and keeps no state, so the order of calls does not matter.
 */
package restaurant.guru.presentation.screens.places.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import kotlin.math.max
import restaurant.guru.R
import restaurant.guru.domain.entity.Agency
import restaurant.guru.ui.RatingBar
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.dimGray
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

/**
 * Shows the scale's name, a star bar filled to the agency's rating out of the scale maximum, a
 * person icon and a pluralised review count.
 */
@Composable
fun PlaceRatingCommonWidget(
    modifier: Modifier = Modifier,
    agency: Agency.Other,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color208,
                RoundedCornerShape(MaterialTheme.dimens.dp4)
            )
            .padding(horizontal = MaterialTheme.dimens.dp6, vertical = MaterialTheme.dimens.dp8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The scale maximum comes from the rating type, not from the agency, so two agencies with
        // the same type share the same star count.
        val rating = agency.rating.type.max
        // A null rating becomes 0f, so the bar shows every star empty instead of failing. For
        // example, 3.5f on a type whose max is 5 gives RatingBar 3.5 of 5.0.
        val currentRating = agency.rating.rating ?: 0f
        Text(
            text = stringResource(agency.rating.type.nameRes),
            style = typography.bodySmediumRoboto
        )
        SpacerWidth(width = MaterialTheme.dimens.dp12)
        RatingBar(
            rating = currentRating,
            maxRating = rating.toFloat(),
            spacing = MaterialTheme.dimens.dp2,
            emptyIcon = R.drawable.ic_star_new_empty,
            filledIcon = R.drawable.ic_star_new_full
        )
        SpacerWidth(width = MaterialTheme.dimens.dp12)
        Icon(
            painter = painterResource(id = R.drawable.ic_human),
            contentDescription = null,
            tint = dimGray
        )
        SpacerWidth(width = MaterialTheme.dimens.dp8)
        // The review count is passed twice: as count, it picks the plural form, and as the format
        // argument, it is the number printed. With 1 the singular form is chosen, and with 12 the
        // plural form is shown with "12" inserted.
        Text(
            text = pluralStringResource(
                id = R.plurals.reviews_count,
                count = agency.rating.reviews,
                agency.rating.reviews
            ),
            modifier = Modifier,
            color = dimGray,
            style = typography.robotoNormal11sp,
        )
    }
}

/**
 * Shows the agency key next to a column of up to two lines, quality above comfort, each made of an
 * icon and its title. A line is drawn only when its icon id is not -1.
 */
@Composable
fun PlaceRatingMichelinWidget(
    modifier: Modifier = Modifier,
    agency: Agency.Michelin,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color208,
                RoundedCornerShape(MaterialTheme.dimens.dp4)
            )
            .padding(horizontal = MaterialTheme.dimens.dp6, vertical = MaterialTheme.dimens.dp8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = agency.key,
            style = typography.bodySmediumRoboto
        )
        SpacerWidth(width = MaterialTheme.dimens.dp12)
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center
        ) {
            // Finds one shared width for both icon boxes, so the two titles start at the same x
            // however the icons differ. Each icon's intrinsic width is in pixels, and an absent
            // icon (-1) counts as 0. The larger value is converted to Dp with the current density.
            // For example, 48px and 36px at density 3 give 16dp.
            val bitmap = LocalDensity.current.run {
                // painterResource is called only when the id is not -1, because -1 is not a
                // drawable id to load.
                val comfort = if (agency.iconComfort != -1) {
                    painterResource(id = agency.iconComfort).intrinsicSize.width
                } else 0f
                val quality = if (agency.iconQuality != -1) {
                    painterResource(id = agency.iconQuality).intrinsicSize.width
                } else 0f

                max(comfort, quality).toDp()
            }
            // The quality line uses the shared width from above, not its own icon width, so that
            // it lines up with the comfort line below.
            if (agency.iconQuality != -1) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier
                            .width(bitmap)
                            .height(MaterialTheme.dimens.dp13),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Color.Unspecified leaves the drawable's own colours untinted.
                        // wrapContentSize keeps the icon at its natural size, centred in the
                        // fixed-size box.
                        Icon(
                            painter = painterResource(id = agency.iconQuality),
                            contentDescription = null,
                            modifier = Modifier.wrapContentSize(),
                            tint = Color.Unspecified
                        )
                    }
                    SpacerWidth(width = MaterialTheme.dimens.dp16)
                    Text(
                        text = agency.qualityTitle,
                        style = typography.robotoNormal11sp,
                    )
                }
            }
            // The comfort line has the same layout as the quality line, so a change to one should
            // be made to both to keep them aligned.
            if (agency.iconComfort != -1) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier
                            .width(bitmap)
                            .height(MaterialTheme.dimens.dp13),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            painter = painterResource(id = agency.iconComfort),
                            contentDescription = null,
                            modifier = Modifier.wrapContentSize(),
                            tint = Color.Unspecified
                        )
                    }
                    SpacerWidth(width = MaterialTheme.dimens.dp16)
                    Text(
                        text = agency.comfortTitle,
                        style = typography.robotoNormal11sp
                    )
                }
            }
        }
    }
}

/**
 * Shows a fixed logo, untinted, and the agency title in dim grey. It reads no rating value.
 */
@Composable
fun PlaceRatingSanPellegrinoWidget(
    modifier: Modifier = Modifier,
    agency: Agency.SanPellegrino,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color208,
                RoundedCornerShape(MaterialTheme.dimens.dp4)
            )
            .padding(horizontal = MaterialTheme.dimens.dp6, vertical = MaterialTheme.dimens.dp8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_san_pellegrino),
            contentDescription = null,
            tint = Color.Unspecified
        )
        SpacerWidth(width = MaterialTheme.dimens.dp12)
        Text(
            text = agency.title,
            modifier = Modifier,
            color = dimGray,
            style = typography.robotoNormal11sp
        )
    }
}

/**
 * Shows the agency key followed by a single image that holds all the stars, picked from the
 * rating.
 */
@Composable
fun PlaceRatingFrommersWidget(
    modifier: Modifier = Modifier,
    agency: Agency.Frommers,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color208,
                RoundedCornerShape(MaterialTheme.dimens.dp4)
            )
            .padding(horizontal = MaterialTheme.dimens.dp6, vertical = MaterialTheme.dimens.dp8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = agency.key,
            style = typography.bodySmediumRoboto
        )
        SpacerWidth(width = MaterialTheme.dimens.dp12)
        // The rating is matched by exact float equality: 3f gives the three-star image and 2f the
        // two-star image. Any other value, such as 1f, 0f or 2.5f, falls to the one-star image.
        Icon(
            painter = painterResource(
                id = when (agency.rating) {
                    3f -> R.drawable.ic_frommers_stars_3
                    2f -> R.drawable.ic_frommers_stars_2
                    else -> R.drawable.ic_frommers_stars_1
                }
            ),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
