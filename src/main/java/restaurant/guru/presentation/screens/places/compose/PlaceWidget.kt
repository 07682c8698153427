/*
 * Renders one card in a places list: a clickable column whose top row sets a cropped preview image
 * beside a text block, followed by a ratings block. The image carries a wishlist icon and an
 * optional event badge. The text block shows the name, Michelin marks, types, star rating with
 * review count, cuisines, a price icon, opening time, distance and metro. Clicks leave through
 * PlaceWidgetIntent: the card sends placeId to onPlaceClick, and the wishlist icon sends placeId
 * with the current wishlist flag. Optional parts render nothing when their data is null, blank, -1
 * or marked absent.
 */
package restaurant.guru.presentation.screens.places.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.svg.SvgDecoder

import kotlinx.collections.immutable.ImmutableMap

import restaurant.guru.R
import com.bumptech.glide.integration.compose.placeholder
import restaurant.guru.domain.entity.Agency
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.ui.RatingBar
import restaurant.guru.ui.animations.ScaleIndication
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.strings.pluralStringGrade
import restaurant.guru.ui.theme.aluminium
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.extraBold
import restaurant.guru.ui.theme.grey_34
import restaurant.guru.ui.theme.typography
import restaurant.guru.ui.theme.venetianRed
import restaurant.guru.utils.toStringNumber
import restaurant.guru.utils.image.GuruImageGlideLoader

/**
 * Entry point for one list item; the selected sort arrives as a State so that it is read inside
 * PlaceRatingsWidget rather than in this function's body.
 */
@Composable
fun PlaceWidget(
    data: PlaceFullWidgetInfo,
    intent: PlaceWidgetIntent,
    placeholder: VectorPainter,
    isSortSelected: State<PlacesSort>,
) {
    // Modifier order matters: clickable and background come before padding, so the click target
    // and the colour cover the whole card, and the padding only insets the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { intent.onPlaceClick(data.placeId) }
            .background(data.placeBackgroundColor)
            .padding(MaterialTheme.dimens.dp16)
    ) {

        Row(modifier = Modifier.fillMaxWidth()) {

            PlacePreviewWidget(data, placeholder, intent)

            // Michelin data goes to the info block separately, so its marks appear under the name
            // whatever sort is selected.
            PlaceInfoWidget(data, data.agencyMichelin)
        }

        // isRatingVisible is unwrapped here, but the sort State is passed on whole; the ratings
        // block hides its title in this card.
        PlaceRatingsWidget(
            isRatingVisible = data.isRatingVisible.value,
            agencies = data.agencies,
            showTitle = false,
            isSortSelected = isSortSelected,
        )
    }
}

@Composable
fun PlaceInfoWidget(
    info: PlaceFullWidgetInfo,
    michelin: Agency.Michelin?,
) {
    Column(modifier = Modifier.padding(start = MaterialTheme.dimens.dp16)) {

        Text(
            text = info.placeName,
            modifier = Modifier.fillMaxWidth(),
            color = darkGrey,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
            style = typography.bodyLmediumRoboto,
        )

        // Adds nothing, not even a spacer, when the place has no Michelin entry.
        PlaceInfoMichelinWidget(michelin)

        SpacerHeight(height = MaterialTheme.dimens.dp4)

        Text(
            text = info.types,
            modifier = Modifier.fillMaxWidth(),
            color = aluminium,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = typography.bodySnormalRoboto,
        )

        SpacerHeight(height = MaterialTheme.dimens.dp6)

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The stars and the number beside them come from the same reviewsRating value, so they
            // always agree.
            RatingBar(
                rating = info.reviewsRating,
                spacing = MaterialTheme.dimens.dp2,
                emptyIcon = R.drawable.ic_star_new_empty,
                filledIcon = R.drawable.ic_star_new_full,
            )

            SpacerWidth(width = MaterialTheme.dimens.dp6)

            Text(
                text = info.reviewsRating.toStringNumber(),
                color = darkGrey,
                style = typography.bodyMmediumRoboto,
            )

            SpacerWidth(width = MaterialTheme.dimens.dp6)

            when {
                // A count of zero or less shows a fixed "nothing" string instead of a plural. For
                // example, 0 gives restaurant_reviews_nothing, while 12 picks the plural form for
                // 12 and passes 12 as its format argument.
                info.ratingsWithReviewsCount <= 0 -> {

                    Text(
                        text = stringResource(id = R.string.restaurant_reviews_nothing),
                        color = aluminium,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = typography.bodySnormalRoboto,
                    )
                }

                else -> {

                    Text(
                        text = pluralStringGrade(
                            id = R.plurals.reviews_count_emkefnwnjewf,
                            count = info.ratingsWithReviewsCount,
                            formatArgs = *arrayOf(info.ratingsWithReviewsCount),
                        ),
                        color = aluminium,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = typography.bodySnormalRoboto,
                    )
                }
            }
        }

        SpacerHeight(height = MaterialTheme.dimens.dp6)

        Row(verticalAlignment = Alignment.CenterVertically) {

            // weight(1f) gives the cuisines row all the leftover width, so long cuisine text
            // ellipsizes and the price icon stays at the row's end.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Icon(
                    painter = painterResource(id = R.drawable.ic_cuisine),
                    contentDescription = null,
                    modifier = Modifier.height(MaterialTheme.dimens.dp14),
                    tint = aluminium,
                )

                SpacerWidth(width = MaterialTheme.dimens.dp6)

                Text(
                    text = info.cuisines,
                    color = info.cuisinesColor,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = typography.bodySnormalRoboto,
                )
            }

            SpacerWidth(width = MaterialTheme.dimens.dp6)

            // The price icon is drawn only when an image exists, and an unspecified tint keeps the
            // vector's own colours.
            info.priceScoreImage?.let {

                Icon(
                    imageVector = it,
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        }

        SpacerHeight(height = MaterialTheme.dimens.dp6)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {

            // The time text takes the remaining width, so it is cut with an ellipsis before the
            // distance block is squeezed.
            Text(
                text = info.timeTitle,
                modifier = Modifier.weight(1f),
                color = info.timeColor,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = typography.bodySnormalRoboto,
            )

            // Distance is hidden when blank, so "" or "  " removes both the icon and the text.
            if (info.distance.isBlank().not()) {

                Row(verticalAlignment = Alignment.CenterVertically) {

                    Icon(
                        painter = painterResource(id = R.drawable.ic_distance),
                        contentDescription = null,
                        tint = aluminium,
                    )

                    SpacerWidth(width = MaterialTheme.dimens.dp4)

                    Text(
                        text = info.distance,
                        color = aluminium,
                        style = typography.bodySnormalRoboto.copy(
                            fontWeight = FontWeight.Medium
                        ),
                    )
                }
            }
        }

        Metro(info.metro, info.metroIconUrl)
    }
}

/**
 * Shows either the one agency matching the selected sort or, failing that, the general ratings
 * list. The sort is read from State here, so a change of sort recomposes this block.
 */
@Composable
fun PlaceRatingsWidget(
    modifier: Modifier = Modifier,
    isRatingVisible: Boolean,
    agencies: ImmutableMap<String, Agency>,
    showTitle: Boolean = true,
    isSortSelected: State<PlacesSort>,
) {
    // Agency keys are compared with the sort key ignoring case, and the first match in the map's
    // value order wins. For example, a sort key of "michelin" matches an agency keyed "Michelin".
    val agency = agencies.values.find { it.key.contentEquals(isSortSelected.value.key, true) }

    // The top spacer appears only when something will follow. A matched agency gets the spacer
    // even when isRatingVisible is false, and that flag only governs the fallback list.
    if (agency != null || isRatingVisible) {

        SpacerHeight(height = MaterialTheme.dimens.dp10)
    }

    // Each agency type has its own widget, and all of them share the caller's modifier.
    when (agency) {

        is Agency.Frommers -> PlaceRatingFrommersWidget(
            modifier = modifier,
            agency = agency,
        )

        is Agency.Michelin -> PlaceRatingMichelinWidget(
            modifier = modifier,
            agency = agency,
        )

        is Agency.Other -> PlaceRatingCommonWidget(
            modifier = modifier,
            agency = agency,
        )

        is Agency.SanPellegrino -> PlaceRatingSanPellegrinoWidget(
            modifier = modifier,
            agency = agency,
        )

        // With no agency matching the sort, ratings appear only when they are flagged visible;
        // otherwise nothing, not even the spacer, is drawn.
        null -> {

            if (isRatingVisible) {

                PlacesRatings(
                    modifier,
                    agencies,
                    false,
                    showTitle,
                )
            }
        }
    }
}

/**
 * Shows a metro station line with its icon, or nothing at all when the name is blank.
 */
@Composable
private fun Metro(metro: String, imageUrl: String) {

    when {
        metro.isBlank() -> Unit

        else -> {

            // The spacer sits inside the non-blank branch, so a missing metro leaves no extra gap
            // at the card's bottom.
            SpacerHeight(height = MaterialTheme.dimens.dp6)

            Row(modifier = Modifier.fillMaxWidth()) {

                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // The icon is fetched from a URL through Coil with an SVG decoder, so SVG
                    // icons decode into the 14dp box.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(imageUrl)
                            .decoderFactory(SvgDecoder.Factory())
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.size(MaterialTheme.dimens.dp14),
                    )

                    SpacerWidth(width = MaterialTheme.dimens.dp6)

                    // The name is weighted so that a long station name ellipsizes within the row
                    // instead of overflowing it.
                    Text(
                        text = metro,
                        modifier = Modifier.weight(1f),
                        color = grey_34,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = typography.bodySnormalRoboto,
                    )
                }
            }
        }
    }
}

/**
 * A 108dp square image whose rounded clip, applied through graphicsLayer, trims the photo and both
 * overlays to the same corners.
 */
@Composable
fun PlacePreviewWidget(
    data: PlaceFullWidgetInfo,
    placeholder: VectorPainter,
    intent: PlaceWidgetIntent,
) {

    Box(
        modifier = Modifier
            .size(108.dp)
            .graphicsLayer(
                clip = true,
                shape = RoundedCornerShape(MaterialTheme.dimens.dp10),
            ),
        contentAlignment = Alignment.TopStart,
    ) {

        // The same vector is used as the placeholder both while loading and on error, and Crop
        // fills the square without letterboxing.
        GuruImageGlideLoader(
            model = data.imageUrl,
            scale = ContentScale.Crop,
            placeholder = placeholder(placeholder),
            errorPlaceholder = placeholder(placeholder),
            modifier = Modifier.matchParentSize(),
        )

        // The wishlist icon sits at the top end; its callback passes the current isInWishList
        // value so the receiver knows which state to change.
        ImageHeaderWidgets(
            info = data,
            modifier = Modifier.align(Alignment.TopEnd),
            onWishlistClick = { intent.onWishlistClick(data.placeId, data.isInWishList.value) },
        )

        // The event badge is padded in from the bottom-start corner of the image.
        EventWidget(
            modifier = Modifier
                .padding(MaterialTheme.dimens.dp6)
                .align(Alignment.BottomStart),
            info = data,
        )
    }
}

@Composable
private fun ImageHeaderWidgets(
    info: PlaceFullWidgetInfo,
    modifier: Modifier,
    onWishlistClick: () -> Unit,
) {
    // The icon comes from a State, so toggling the wishlist swaps the picture on recomposition.
    Icon(
        imageVector = info.favouriteIcon.value,
        contentDescription = null,
        modifier = modifier
            .padding(MaterialTheme.dimens.dp6)
            .clickable(
                interactionSource = remember(::MutableInteractionSource),
                indication = ScaleIndication,
                onClick = onWishlistClick,
            ),
        tint = Color.Unspecified,
    )
}

@Composable
private fun EventWidget(modifier: Modifier, info: PlaceFullWidgetInfo) {
    // Returns early without a badge when the place has no event, so the image shows no overlay
    // there.
    if (info.isHaveEvent.not()) return

    // Background is applied before padding, so the half-transparent dark pill extends 4dp around
    // the text and keeps it readable on any photo.
    Text(
        text = info.eventTitle,
        modifier = modifier
            .background(darkGrey.copy(alpha = 0.5f), RoundedCornerShape(MaterialTheme.dimens.dp8))
            .padding(MaterialTheme.dimens.dp4),
        color = info.eventColor,
        style = typography.bodyXsboldRoboto.extraBold,
    )
}

/**
 * Renders Michelin marks under the place name; a null agency means no row and no spacer.
 */
@Composable
private fun PlaceInfoMichelinWidget(michelin: Agency.Michelin?) {
    if (michelin == null) return

    SpacerHeight(height = MaterialTheme.dimens.dp6)

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A value of -1 means there is no quality icon; otherwise it is used as a drawable id, and
        // each drawn icon brings its own trailing spacer.
        michelin.iconQuality.takeIf { it != -1 }?.let {

            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.height(MaterialTheme.dimens.dp13),
                tint = Color.Unspecified,
            )

            SpacerWidth(width = MaterialTheme.dimens.dp6)
        }

        // The comfort icon follows the same -1 rule as the quality icon, so either icon, both or
        // neither may appear.
        michelin.iconComfort.takeIf { it != -1 }?.let {

            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.height(MaterialTheme.dimens.dp13),
                tint = Color.Unspecified,
            )

            SpacerWidth(width = MaterialTheme.dimens.dp6)
        }

        // The Michelin label is always shown once an agency exists, even when both icons are
        // absent.
        Text(
            text = stringResource(id = R.string.michelin),
            color = venetianRed,
            style = typography.bodySnormalRoboto,
        )
    }
}
