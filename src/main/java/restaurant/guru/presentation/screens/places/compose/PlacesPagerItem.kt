/*
 * Draws one place card whose layout depends on the map bottom sheet state, and opens the place
 * when the card is tapped. When the sheet is Collapsed, the card is a compact white box with the
 * title, rating, hours with distance and the actions row, followed by a large gap. In every other
 * state, the card is full size: an image slider with promo and wishlist badges, place types,
 * cuisines, a ratings widget and the actions row. Title, Rating and TimeWithDistance are shared by
 * both layouts. One pager state, created above the branch, is handed to Slider so the image pager
 * and its page indicator show the same page.
 */
package restaurant.guru.presentation.screens.places.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.presentation.screens.places.models.MapBottomSheetState
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.presentation.screens.restaurant.composable.PlacePager
import restaurant.guru.presentation.screens.restaurant.composable.PlacePagerIndicator
import restaurant.guru.ui.RatingBar
import restaurant.guru.ui.icons.PlaceHomePlaceholder
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.aluminium
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.extraBold
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.toStringNumber

/**
 * Tapping anywhere on the card calls onItemClick with info.placeId. Wishlist taps go only to
 * onWishlistClick, and action taps go through actionIntent.
 */
@Composable
fun PlacesPagerItem(
    info: PlaceFullWidgetInfo,
    isRatings: State<Boolean>,
    scaffoldBottomSheetState: MapBottomSheetState,
    isSOrtSelected: State<PlacesSort>,
    onWishlistClick: () -> Unit,
    onItemClick: (Long) -> Unit,
    actionIntent: ActionsRestaurantWidgetIntent,
) {
    // The pageCount lambda reads info.images.size on each query, so an empty image list gives 0
    // pages. The state is remembered outside the if, so it stays in composition while the
    // collapsed layout shows, and the last viewed page returns when the card expands again.
    val pagerState = rememberPagerState(pageCount = {
        info.images.size
    })
    val defaultImg = rememberVectorPainter(PlaceHomePlaceholder)

    // The clip comes before clickable, so the press ripple stays inside the dp6 rounded corners.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(MaterialTheme.dimens.dp6))
            .clickable { onItemClick(info.placeId) }
    ) {
        // Only the exact Collapsed value picks the compact layout. Any other MapBottomSheetState
        // value falls to the full card.
        if (scaffoldBottomSheetState == MapBottomSheetState.Collapsed) {
            val shape = RoundedCornerShape(MaterialTheme.dimens.dp10)

            // The padding placed before shadow leaves room for the dp2 shadow to show around the
            // card. The background uses the same shape, so the white fill matches the shadow
            // outline.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = MaterialTheme.dimens.dp4)
                    .padding(MaterialTheme.dimens.dp2)
                    .shadow(
                        elevation = MaterialTheme.dimens.dp2,
                        shape = shape,
                    )
                    .padding(top = MaterialTheme.dimens.dp2)
                    .background(color = Color.White, shape = shape)
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    SpacerHeight(height = MaterialTheme.dimens.dp6)
                    Title(info.placeName, info.priceScoreImage)
                    SpacerHeight(height = MaterialTheme.dimens.dp2)
                    Rating(info.reviewsRating, info.ratingsWithReviewsCount)
                    SpacerHeight(height = MaterialTheme.dimens.dp6)
                    // The distance is passed separately, so a blank info.distance hides the whole
                    // distance group.
                    TimeWithDistance(info, info.distance)

                    SpacerHeight(height = MaterialTheme.dimens.dp8)
                    ActionsWidget(
                        info,
                        actionIntent
                    )
                    SpacerHeight(height = MaterialTheme.dimens.dp10)
                }
            }
            // The compact card is followed by a fixed dp120 gap, while the full card below gets
            // only dp10.
            SpacerHeight(height = MaterialTheme.dimens.dp120)
        } else {
            // The full card shares its rounded shape between the shadow and the lightsWhite fill.
            // The shadow uses a white ambient colour and a black spot colour.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(top = MaterialTheme.dimens.dp6)
                    .padding(MaterialTheme.dimens.dp2)
                    .shadow(
                        elevation = MaterialTheme.dimens.dp2,
                        shape = RoundedCornerShape(MaterialTheme.dimens.dp10),
                        ambientColor = Color.White,
                        spotColor = Color.Black,
                    ).background(lightsWhite, RoundedCornerShape(MaterialTheme.dimens.dp10))
            ) {
                Slider(info, pagerState, onWishlistClick)
                SpacerHeight(height = MaterialTheme.dimens.dp8)

                Title(info.placeName, info.priceScoreImage)
                SpacerHeight(height = MaterialTheme.dimens.dp6)
                // Place types are limited to one line and cut with an ellipsis.
                Text(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.dimens.dp10),
                    text = info.types,
                    color = aluminium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.bodySnormalRoboto,
                )

                SpacerHeight(height = MaterialTheme.dimens.dp6)
                Rating(info.reviewsRating, info.ratingsWithReviewsCount)
                SpacerHeight(height = MaterialTheme.dimens.dp6)

                TimeWithDistance(info, info.distance)
                SpacerHeight(height = MaterialTheme.dimens.dp6)

                Row(
                    modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp10),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_cuisine),
                        contentDescription = null,
                        tint = grey_99,
                    )
                    SpacerWidth(MaterialTheme.dimens.dp10)
                    // The text colour comes from info.cuisinesColor, so the data model chooses how
                    // the cuisines line is tinted.
                    Text(
                        text = info.cuisines,
                        color = info.cuisinesColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.bodySnormalRoboto,
                    )
                }

                // isRatings.value is read here, so this card recomposes when that flag changes.
                // isSOrtSelected is passed on as State, so it is read inside PlaceRatingsWidget
                // instead.
                PlaceRatingsWidget(
                    Modifier.padding(horizontal = MaterialTheme.dimens.dp10),
                    isRatings.value,
                    info.agencies,
                    false,
                    isSOrtSelected
                )

                // This spacer and the next one make a dp14 gap before the actions, where the
                // compact layout uses dp8.
                SpacerHeight(height = MaterialTheme.dimens.dp6)
                SpacerHeight(height = MaterialTheme.dimens.dp8)
                ActionsWidget(
                    info,
                    actionIntent
                )
                SpacerHeight(height = MaterialTheme.dimens.dp10)
            }
            SpacerHeight(height = MaterialTheme.dimens.dp10)
        }
    }
}

/**
 * The title fills whatever width is left after the optional icon, keeps a fixed 30.dp height, and
 * is cut to one line with an ellipsis. The icon uses Color.Unspecified, so it keeps its own
 * colours. When vector is null, the dp6 spacer is still drawn, so the title stops the same
 * distance from the edge.
 */
@Composable
private fun Title(
    text: String, vector: ImageVector?,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.dimens.dp10),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier
                .height(30.dp)
                .weight(1f),
            text = text,
            color = darkGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.titleAkrobatH4.extraBold,
        )
        SpacerWidth(MaterialTheme.dimens.dp6)
        if (vector != null) {
            Icon(
                imageVector = vector,
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * The time text sits on the left in info.timeColor, and the distance group is pushed to the right
 * edge. The distance group is dropped when distance is empty or only whitespace, leaving just the
 * time. horizontalPadding defaults to 10.dp, which matches the dp10 side padding the card uses
 * elsewhere.
 */
@Composable
fun TimeWithDistance(
    info: PlaceFullWidgetInfo, distance: String, horizontalPadding: Dp = 10.dp
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = info.timeTitle,
                color = info.timeColor,
                style = typography.bodySnormalRoboto,
            )
            SpacerWidth(MaterialTheme.dimens.dp6)
        }

        // This weighted spacer takes all the free width, which is what pushes the distance group
        // to the end of the row.
        Spacer(Modifier.weight(1f))

        if (distance.isNotBlank()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.ic_distance),
                    contentDescription = null,
                    tint = grey_99,
                )
                SpacerWidth(MaterialTheme.dimens.dp6)
                Text(
                    text = distance,
                    color = grey_99,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.bodySnormalRoboto,
                )
            }
        }
    }
}

/**
 * The star bar is always drawn. The number beside it appears only when rating > 0, so 0f shows
 * empty stars with no digits. When reviewsCount is zero or negative, a fixed string is shown.
 * Otherwise the plural resource gets the count as both the quantity and the format argument, so 3
 * picks the plural form for 3 and puts 3 into the text. Passing your own modifier replaces the
 * default 10.dp side padding.
 */
@Composable
fun Rating(
    rating: Float,
    reviewsCount: Int,
    modifier: Modifier = Modifier.padding(horizontal = 10.dp)
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RatingBar(
            rating = rating,
            spacing = MaterialTheme.dimens.dp2,
            emptyIcon = R.drawable.ic_star_new_empty,
            filledIcon = R.drawable.ic_star_new_full
        )
        SpacerWidth(MaterialTheme.dimens.dp10)
        if (rating > 0f) {
            Text(
                text = rating.toStringNumber(),
                color = darkGrey,
                style = typography.bodyMboldRoboto
            )
            SpacerWidth(MaterialTheme.dimens.dp10)
        }
        val text = if (reviewsCount <= 0) {
            stringResource(R.string.restaurant_reviews_nothing)
        } else {
            pluralStringResource(R.plurals.reviews_count_emkefnwnjewf, reviewsCount, reviewsCount)
        }
        Text(
            text = text,
            color = aluminium,
            style = typography.bodySnormalRoboto
        )
    }
}

/**
 * Children are layered in the order they are drawn. The cropped placeholder fills the dp150 box
 * first, so it shows wherever the pager draws nothing, as with an empty image list. Then come the
 * pager with its top corners rounded, the promo badge at top start, the wishlist button at top
 * end, and the page indicator at bottom centre.
 */
@Composable
private fun Slider(
    info: PlaceFullWidgetInfo,
    pagerState: PagerState,
    onWishlistClick: () -> Unit,
) {
    Box(
        Modifier
            .fillMaxWidth()
            .height(MaterialTheme.dimens.dp150)
    ) {
        Image(
            PlaceHomePlaceholder,
            null,
            Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        PlacePager(Modifier
            .height(150.dp)
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)), pagerState, info.images)
        if (info.isPromo) {
            Image(
                painterResource(R.drawable.ic_promo),
                null,
                Modifier.padding(16.dp),
            )
        }
        // Reading isInWishList.value here swaps the icon whenever that state changes. The tap only
        // calls onWishlistClick, so the state itself must be flipped elsewhere. Padding sits
        // outside clickable, so only the icon's own bounds take the tap, not the dp16 margin
        // around it.
        Image(
            painterResource(
                if (info.isInWishList.value) {
                    R.drawable.ic_favorite_in_wishlist_round
                } else {
                    R.drawable.ic_favorite_round
                }
            ),
            null,
            Modifier
                .padding(MaterialTheme.dimens.dp16)
                .clickable { onWishlistClick() }
                .align(Alignment.TopEnd)
        )
        // The indicator shares the pager state and uses the same images.size, so its dots follow
        // the page being swiped.
        PlacePagerIndicator(
            Modifier.align(Alignment.BottomCenter),
            info.images.size,
            pagerState,
        )
    }
}
