/*
 * Draws the rating blocks on a restaurant screen, with one composable per kind of rating agency.
 * There is a generic star card, a Frommers card with a star image, a San Pellegrino title card and
 * a Michelin section whose icons line up and whose overview can end in a link. The three cards
 * share one layout: a row inset 16 from the screen edges, a rounded color208 background, a 34
 * icon, text beside it and a 4 spacer below. Taps are not handled here but are passed to the
 * callbacks the caller gives. NumberOfRatings supplies the review count badge at the end of the
 * generic card.
 */
package restaurant.guru.presentation.screens.restaurant.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import kotlin.math.max
import kotlin.math.roundToInt
import restaurant.guru.R
import restaurant.guru.domain.entity.Agency
import restaurant.guru.domain.entity.RatingType
import restaurant.guru.ui.RatingBar
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimGray
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun PlaceCommonRating(
    agency: Agency.Other,
    onRatingClick: (Agency.Other) -> Unit,
) {
    // A null rating counts as 0. A whole value is shown without decimals (4.0 gives "4") and any
    // other value as is (4.5 gives "4.5").
    val rating = agency.rating
    val value = rating.rating ?: 0f
    val ratingValue = if (value % 1 == 0f)
        value.roundToInt().toString()
    else
        value.toString()
    // Foursquare ratings are out of 10 and all other types out of 5. The Float is put straight
    // into the text, so 4 stars read "(4/5.0)".
    val maxRating = if (rating.type == RatingType.Foursquare)
        10f
    else
        5f

    // The card reacts to taps only for non-Tripadvisor ratings that have reviews. Otherwise
    // clickable is disabled and taps do nothing.
    val isClickable = rating.type != RatingType.Tripadvisor && rating.reviews > 0
    // The outer padding comes before clip and background, so the 16 margin stays outside the card.
    // clickable comes after clip, so the ripple keeps the rounded shape. The inner padding comes
    // last, so the padded area is tappable too.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .fillMaxWidth()
            .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
            .background(color = color208)
            .clickable(enabled = isClickable, onClick = { onRatingClick(agency) })
            .padding(horizontal = MaterialTheme.dimens.dp10, vertical = MaterialTheme.dimens.dp8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the name both come from the rating type, so each RatingType must supply
        // squareIcon and nameRes.
        Image(
            painter = painterResource(rating.type.squareIcon),
            contentDescription = null,
            modifier = Modifier.size(MaterialTheme.dimens.dp34)
        )
        SpacerWidth(width = MaterialTheme.dimens.dp10)
        // weight(1f) gives this column all the width the icon and badge leave free, which pushes
        // NumberOfRatings to the right edge.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            Text(
                text = stringResource(id = rating.type.nameRes),
                style = typography.robotoNormal14sp,
                color = darkGrey
            )
            SpacerWidth(width = MaterialTheme.dimens.dp10)
            // Stars appear only when there are reviews. With zero reviews, even a stored rating
            // value shows as the "not rated yet" text.
            if (rating.reviews > 0) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxHeight()
                ) {
                    // RatingBar gets the raw value and the scale, so a 10-point Foursquare rating
                    // is drawn against 10 instead of being rescaled to 5.
                    RatingBar(
                        rating = value,
                        maxRating = maxRating,
                        spacing = MaterialTheme.dimens.dp2,
                        emptyIcon = R.drawable.ic_star_new_empty,
                        filledIcon = R.drawable.ic_star_new_full
                    )
                    SpacerWidth(width = MaterialTheme.dimens.dp10)
                    Text(
                        text = "($ratingValue/$maxRating)",
                        style = typography.bodySnormalRoboto,
                        color = dimGray
                    )
                }
            } else {
                Text(
                    text = stringResource(id = R.string.not_rated_yet),
                    style = typography.bodySnormalRoboto,
                    color = dimGray
                )
            }
        }

        // The count badge uses the same reviews > 0 test as the stars, so an unrated card has
        // neither.
        if (rating.reviews > 0)
            NumberOfRatings(rating.reviews)
    }
    SpacerHeight(height = MaterialTheme.dimens.dp4)
}

@Composable
fun PlaceFrommersRating(agency: Agency.Frommers) {
    // Only ratings of exactly 1, 2 or 3 pick their own image. Any other value, such as 0, 4 or
    // 2.5, falls back to the one-star image.
    val rating = when (agency.rating) {
        1f -> R.drawable.ic_frommers_stars_1
        2f -> R.drawable.ic_frommers_stars_2
        3f -> R.drawable.ic_frommers_stars_3
        else -> R.drawable.ic_frommers_stars_1
    }
    // The shape is given to background with no clip or clickable, so this card draws the same
    // rounded box but does not react to taps.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .fillMaxWidth()
            .background(color = color208, shape = RoundedCornerShape(MaterialTheme.dimens.dp10))
            .padding(horizontal = MaterialTheme.dimens.dp10, vertical = MaterialTheme.dimens.dp8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_frommers),
            contentDescription = null,
            modifier = Modifier.size(MaterialTheme.dimens.dp34)
        )
        SpacerWidth(width = MaterialTheme.dimens.dp10)
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            Text(
                text = agency.key,
                style = typography.robotoNormal14sp,
                color = darkGrey
            )
            SpacerWidth(width = MaterialTheme.dimens.dp10)
            // Color.Unspecified keeps the drawable's own colors instead of tinting it.
            Icon(
                painter = painterResource(id = rating),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
    SpacerHeight(height = MaterialTheme.dimens.dp4)
}

@Composable
fun PlaceSunPellegrinoRating(agency: Agency.SanPellegrino) {
    // Only the icon and the agency title are shown. This agency has no numeric rating or count.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .fillMaxWidth()
            .background(color = color208, shape = RoundedCornerShape(MaterialTheme.dimens.dp10))
            .padding(horizontal = MaterialTheme.dimens.dp10, vertical = MaterialTheme.dimens.dp8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_san_pellegrino),
            contentDescription = null,
            modifier = Modifier.size(MaterialTheme.dimens.dp34)
        )
        SpacerWidth(width = MaterialTheme.dimens.dp10)

        Text(
            text = agency.title,
            style = typography.robotoNormal14sp,
            color = darkGrey
        )
    }
    SpacerHeight(height = MaterialTheme.dimens.dp4)
}

@Composable
fun PlaceMichelinRating(
    agency: Agency.Michelin,
    onOverviewUrlClick: (String) -> Unit,
) {
    // Density turns the painters' intrinsic widths, which are in pixels, into dp.
    val density = LocalDensity.current
    // -1 marks a missing icon. The resource is loaded only when present, and a missing icon counts
    // as width 0.
    val comfortWidth =
        if (agency.iconComfort != -1) painterResource(id = agency.iconComfort).intrinsicSize.width
        else 0f
    val qualityWidth =
        if (agency.iconQuality != -1) painterResource(id = agency.iconQuality).intrinsicSize.width
        else 0f
    // Both icon boxes share the width of the wider icon so the titles line up
    val itemWidthDp = with(density) { max(comfortWidth, qualityWidth).toDp() }
    // One padding modifier is shared so the header, both rows and the overview all start at the
    // same 16 inset. The rows add fillMaxWidth to it.
    val modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16)

    // Unlike the other agencies, Michelin is a headed section of separate lines, not a single
    // background card.
    SpacerHeight(height = MaterialTheme.dimens.dp16)
    Text(
        text = stringResource(id = R.string.rating_guide_michelin),
        style = typography.titleAkrobatH3,
        color = darkGrey,
        modifier = modifier
    )
    // The quality row comes before the comfort row. Each appears only when its icon is present, so
    // the section may show only the header.
    if (agency.iconQuality != -1) {
        SpacerHeight(height = MaterialTheme.dimens.dp16)
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed-width box centers the narrower icon, so both titles start at the same x
            // position.
            Box(
                modifier = Modifier.width(itemWidthDp).height(height = MaterialTheme.dimens.dp20),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = agency.iconQuality),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }

            SpacerWidth(width = MaterialTheme.dimens.dp16)
            Text(text = agency.qualityTitle, style = typography.robotoNormal14sp)
        }
    }
    if (agency.iconComfort != -1) {
        SpacerHeight(height = MaterialTheme.dimens.dp16)
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.width(itemWidthDp).height(height = MaterialTheme.dimens.dp20),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = agency.iconComfort),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
            SpacerWidth(width = MaterialTheme.dimens.dp16)
            Text(text = agency.comfortTitle, style = typography.robotoNormal14sp)
        }
    }
    // The overview block, with its spacer, is left out entirely when the overview is blank.
    if (agency.overview.isNotBlank()) {
        SpacerHeight(height = MaterialTheme.dimens.dp16)

        val isLink = agency.overviewUrl.isNotBlank()
        val annotatedString = if (isLink) {
            buildAnnotatedString {
                append(agency.overview)
                append(" ")
                append(stringResource(id = R.string.find_more))
                // start skips the overview and its joining space, so only the "find more" text is
                // colored and underlined. end is the builder's current length. For "Great food"
                // (10 chars), the style runs from 11 to the end.
                addStyle(
                    style = SpanStyle(
                        color = color203,
                        textDecoration = TextDecoration.Underline
                    ),
                    start = agency.overview.length + 1,
                    end = length
                )
            }
        } else {
            buildAnnotatedString {
                append(agency.overview)
            }
        }
        // The whole text is the tap target, not just the styled words. clickable(isLink) disables
        // it when there is no URL.
        Text(
            text = annotatedString,
            style = typography.robotoNormal14sp.copy(lineHeight = 24.sp),
            modifier = modifier.clickable(isLink) { onOverviewUrlClick(agency.overviewUrl) }
        )
    }
    // The closing spacer is always added, even when only the header was drawn.
    SpacerHeight(height = MaterialTheme.dimens.dp16)
}

@Composable
fun NumberOfRatings(number: Int, openMark: Boolean = true) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The person icon is tinted dimGray to match the count text beside it.
        Icon(painter = painterResource(id = R.drawable.ic_human), contentDescription = null, tint = dimGray)
        SpacerWidth(width = MaterialTheme.dimens.dp8)
        Text(
            text = number.toString(),
            style = typography.bodySnormalRoboto,
            color = dimGray
        )
        SpacerWidth(width = MaterialTheme.dimens.dp4)
        if (openMark)
            Icon(painter = painterResource(id = R.drawable.ic_open_mark), contentDescription = null, tint = dimGray)
    }
}
