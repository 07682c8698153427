/*
 * Renders one place's card on the map bottom sheet in one of two layouts, chosen by the sheet
 * state: a compact text block when collapsed, or an image slider followed by detailed rows
 * otherwise. PlaceItem owns the pager state and passes it to the expanded layout. There Slider
 * feeds it to both the pager and its indicator, so the two stay in step. Every layout reads its
 * text and flags from the same PlaceFullWidgetInfo and forwards the caller's callbacks unchanged:
 * a tap on the column calls onPlaceClick, and a non-null onClose adds a close control.
 */
package restaurant.guru.presentation.screens.map.single_restaurant.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.presentation.screens.places.compose.ActionsRestaurantWidgetIntent
import restaurant.guru.presentation.screens.places.compose.ActionsWidget
import restaurant.guru.presentation.screens.places.compose.Rating
import restaurant.guru.presentation.screens.places.compose.TimeWithDistance
import restaurant.guru.presentation.screens.places.models.MapBottomSheetState
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.restaurant.composable.PlacePager
import restaurant.guru.presentation.screens.restaurant.composable.PlacePagerIndicator
import restaurant.guru.presentation.screens.restaurant.composable.PlacePagerPlaceholderFooter
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.Aluminium
import restaurant.guru.ui.theme.DarkGrey
import restaurant.guru.ui.theme.Grey
import restaurant.guru.ui.theme.Grey54
import restaurant.guru.ui.theme.Grey99
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.extraBold
import restaurant.guru.ui.theme.typography

/**
 * Only MapBottomSheetState.Collapsed gives the compact widget; every other state value falls
 * through to the expanded full-screen layout. Passing onClose as null hides the close controls in
 * both layouts.
 */
@Composable
fun PlaceItem(
    data: PlaceFullWidgetInfo,
    scaffoldBottomSheetState: MapBottomSheetState,
    actionWidgetIntent: ActionsRestaurantWidgetIntent,
    onShare: () -> Unit,
    onFavorite: () -> Unit,
    onPlaceClick: () -> Unit,
    onClose: (() -> Unit)? = null
) {
    // Remembered before the branch, at a call site that runs in both states, so the same pager
    // state, and with it the current image page, survives switching between collapsed and
    // expanded. The page count is read through a lambda, so a later change in data.images size is
    // picked up; with no images the count is zero.
    val pagerState = rememberPagerState(pageCount = { data.images.size })

    if (scaffoldBottomSheetState == MapBottomSheetState.Collapsed) {
        CollapsedInfoWidget(
            info = data,
            actionIntent = actionWidgetIntent,
            onPlaceClick = onPlaceClick,
            onClose = onClose
        )
    } else {
        // The collapsed layout shows no images, so only this branch receives pagerState, onShare
        // and onFavorite.
        ExpandedFullScreenWidgetInfo(
            info = data,
            intent = actionWidgetIntent,
            pagerState = pagerState,
            onShare = onShare,
            onFavorite = onFavorite,
            onPlaceClick = onPlaceClick,
            onClose = onClose
        )
    }
}

@Composable
private fun Title(title: String, onClose: (() -> Unit)?) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.dimens.dp16),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the name all the width left after the icon, so a long name wraps
        // instead of pushing the icon out of the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = DarkGrey,
            style = typography.titleAkrobatH4.extraBold
        )
        // With no onClose the icon is not composed at all and the name spans the whole row. The
        // icon has its own clickable, so a tap on it is handled there rather than by the enclosing
        // column's onPlaceClick.
        if (onClose != null) {
            Icon(
                painter = painterResource(R.drawable.ic_cross),
                contentDescription = null,
                modifier = Modifier.clickable { onClose() },
                tint = Grey
            )
        }
    }
}

@Composable
private fun Score(averagePrice: String, priceScoreImage: ImageVector?) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null image drops both the icon and its trailing spacer, so the price text starts right
        // at the row's padding.
        priceScoreImage?.let {
            // Color.Unspecified leaves the vector's own colors as drawn instead of tinting it with
            // the content color.
            Icon(
                imageVector = priceScoreImage,
                contentDescription = null,
                tint = Color.Unspecified
            )
            SpacerWidth(MaterialTheme.dimens.dp10)
        }
        Text(
            text = averagePrice,
            color = DarkGrey,
            style = typography.bodyMnormalRoboto
        )
    }
}

@Composable
private fun Address(address: String) {
    // Top alignment keeps the pin icon beside the first line when a long address wraps, since the
    // text has no line limit.
    Row(
        modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_filter_location),
            contentDescription = null
        )
        SpacerWidth(MaterialTheme.dimens.dp10)
        Text(
            text = address,
            color = Grey54,
            style = typography.bodyMnormalRoboto
        )
    }
}

/**
 * Stacks the image pager and its overlays in a fixed 180dp box. Later children draw on top of
 * earlier ones, so the declaration order sets the layering: images, dark tint, promo badge, close
 * button, footer, then page indicator.
 */
@Composable
private fun Slider(
    info: PlaceFullWidgetInfo,
    pagerState: PagerState,
    onShare: () -> Unit,
    onFavorite: () -> Unit,
    onClose: (() -> Unit)?

) {
    // Horizontal padding comes before fillMaxWidth, so the box is the full width less 16dp on each
    // side, and the tint overlay's fillMaxSize matches the pager exactly.
    Box(
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(180.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Shares pagerState with PlacePagerIndicator below, so swiping the images moves the
        // indicator.
        PlacePager(
            Modifier
                .height(180.dp)
                .clip(RoundedCornerShape(10.dp)),
            pagerState = pagerState,
            images = info.images
        )

        // Dark overlay over the images
        Box(
            Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .background(DarkGrey.copy(alpha = 0.4f))
        )

        // Promo icon on top left
        if (info.isPromo) {
            // No align is set, so the badge takes the box's TopStart content alignment, inset by
            // 16dp padding.
            Image(
                painter = painterResource(R.drawable.ic_promo),
                contentDescription = null,
                modifier = Modifier.padding(16.dp),
            )
        }

        // Close button on top right
        if (onClose != null) {
            // clip comes before clickable in the chain, so the press ripple is bounded to the
            // circle; the 16dp padding lies outside the clickable area.
            Image(
                painter = painterResource(R.drawable.ic_cross_circle),
                contentDescription = null,
                modifier = Modifier
                    .padding(16.dp)
                    .clip(CircleShape)
                    .align(Alignment.TopEnd)
                    .clickable { onClose() }
            )
        }

        // imagesEmpty tells the footer that there are no images to show.
        PlacePagerPlaceholderFooter(
            modifier = Modifier.align(Alignment.BottomEnd),
            placeName = info.placeName,
            isInWishList = info.isInWishList.value,
            imagesEmpty = info.images.isEmpty(),
            onFavorite = onFavorite,
            onShare = onShare
        )
        // With no images the count is zero, matching the pager's page count.
        PlacePagerIndicator(
            modifier = Modifier.align(Alignment.BottomCenter),
            count = info.images.size,
            pagerState = pagerState
        )
    }
}

/**
 * Builds the compact card: title, rating, price, hours with distance, then action icons, with no
 * image slider. The whole column is clickable and calls onPlaceClick.
 */
@Composable
fun CollapsedInfoWidget(
    info: PlaceFullWidgetInfo,
    actionIntent: ActionsRestaurantWidgetIntent,
    onPlaceClick: () -> Unit,
    onClose: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onPlaceClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SpacerHeight(MaterialTheme.dimens.dp6)
        //Name and Close button
        Title(title = info.placeName, onClose = onClose)
        SpacerHeight(MaterialTheme.dimens.dp16)

        //Rating
        Rating(
            rating = info.reviewsRating,
            reviewsCount = info.ratingsWithReviewsCount,
            modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16)
        )
        SpacerHeight(MaterialTheme.dimens.dp6)

        //Avg price and Price image (with Icon color)
        val priceScoreImage = info.priceScoreImage
        // Score hides the icon itself when priceScoreImage is null, so no check is needed here.
        Score(info.averagePrice, priceScoreImage)
        SpacerHeight(MaterialTheme.dimens.dp6)

        //Work time and Distance
        TimeWithDistance(info = info, distance = info.distance, horizontalPadding = MaterialTheme.dimens.dp16)
        // A dp16 gap separates the info rows from the action icons, wider than the dp6 gaps
        // between rows.
        SpacerHeight(MaterialTheme.dimens.dp16)

        //Icons with actions
        ActionsWidget(info, actionIntent, MaterialTheme.dimens.dp16)

        // weight(1f) takes any height the parent leaves over, so the rows stay packed at the top
        // when the sheet gives the column more room than it needs.
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Builds the expanded card used by PlaceItem. Rows come in this order: slider, title, types, tag,
 * rating, hours with distance, price, cuisines, address and actions. It differs from
 * ExpandedRestaurantWidgetInfo only in its dp16 gaps after the slider, the title and the address.
 */
@Composable
private fun ExpandedFullScreenWidgetInfo(
    info: PlaceFullWidgetInfo,
    intent: ActionsRestaurantWidgetIntent,
    pagerState: PagerState,
    onShare: () -> Unit,
    onFavorite: () -> Unit,
    onPlaceClick: () -> Unit,
    onClose: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onPlaceClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SpacerHeight(MaterialTheme.dimens.dp6)
        //Images and action icons
        Slider(info, pagerState, onShare, onFavorite, onClose)
        SpacerHeight(MaterialTheme.dimens.dp16)

        //Name and Close button
        Title(title = info.placeName, onClose = onClose)
        SpacerHeight(MaterialTheme.dimens.dp16)


        //Type
        if (info.types.isNotBlank()) {
            // Only reached when isNotBlank holds, so whitespace-only type strings show nothing and
            // skip their trailing gap as well. The text has no line limit, so a long type list
            // wraps.
            Text(
                text = info.types,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.dimens.dp16),
                color = Grey99,
                style = typography.bodySnormalRoboto
            )
            SpacerHeight(MaterialTheme.dimens.dp6)
        }

        // Tag
        if (info.previewRank.compiled.isNotBlank())
            // When the compiled tag is blank, the else branch shows the rating_not_yet string in
            // Aluminium instead, so this slot is never left empty.
            Text(
                text = info.previewRank.compiled,
                color = Grey54,
                modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.bodySnormalRoboto
            )
        else
            Text(
                text = stringResource(id = R.string.rating_not_yet),
                color = Aluminium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.bodySnormalRoboto
            )
        SpacerHeight(MaterialTheme.dimens.dp6)

        //Rating
        Rating(
            rating = info.reviewsRating,
            reviewsCount = info.ratingsWithReviewsCount,
            modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16)
        )
        SpacerHeight(MaterialTheme.dimens.dp6)

        //Work time and Distance
        TimeWithDistance(info = info, distance = info.distance, horizontalPadding = MaterialTheme.dimens.dp16)
        SpacerHeight(MaterialTheme.dimens.dp6)

        //Avg price and Price image (with Icon color)
        val priceScoreImage = info.priceScoreImage
        // Here the price row follows hours and distance, the reverse of the collapsed layout's
        // order.
        Score(info.averagePrice, priceScoreImage)
        SpacerHeight(MaterialTheme.dimens.dp6)

        //Cuisines
        if (info.cuisines.isNotBlank()) {
            Row(
                modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_cuisine),
                    contentDescription = null,
                    tint = Grey99
                )
                SpacerWidth(MaterialTheme.dimens.dp10)
                // Cuisines are cut to one line with an ellipsis, unlike the address below, which
                // wraps.
                Text(
                    text = info.cuisines,
                    color = Grey54,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.bodySnormalRoboto
                )
            }
            SpacerHeight(MaterialTheme.dimens.dp6)
        }
        // Always added. With cuisines present, the gap above the address is this spacer plus the
        // dp6 inside the block; without them it is this one alone.
        SpacerHeight(MaterialTheme.dimens.dp6)

        //Address with icon
        Address(info.address)
        SpacerHeight(MaterialTheme.dimens.dp16)

        //Icon Actions
        ActionsWidget(info, intent, MaterialTheme.dimens.dp16)
        SpacerHeight(MaterialTheme.dimens.dp10)
    }
}

/**
 * Public variant of the expanded layout that takes its pagerState from the caller instead of from
 * PlaceItem, so the caller decides which image page is shown. Row order matches
 * ExpandedFullScreenWidgetInfo, but the gaps after the slider, title and address are dp6 rather
 * than dp16.
 */
@Composable
fun ExpandedRestaurantWidgetInfo(
    info: PlaceFullWidgetInfo,
    actionIntent: ActionsRestaurantWidgetIntent,
    pagerState: PagerState,
    onShare: () -> Unit,
    onFavorite: () -> Unit,
    onPlaceClick: () -> Unit,
    onClose: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onPlaceClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SpacerHeight(MaterialTheme.dimens.dp6)
        //Images and action icons
        Slider(info, pagerState, onShare, onFavorite, onClose)
        SpacerHeight(MaterialTheme.dimens.dp6)

        //Name and Close button
        Title(title = info.placeName, onClose = onClose)
        SpacerHeight(MaterialTheme.dimens.dp6)


        //Type
        if (info.types.isNotBlank()) {
            Text(
                text = info.types,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.dimens.dp16),
                color = Grey99,
                style = typography.bodySnormalRoboto
            )
            SpacerHeight(MaterialTheme.dimens.dp6)
        }

        // Tag
        if (info.previewRank.compiled.isNotBlank())
            // Same fallback as the full-screen layout: a blank compiled tag shows rating_not_yet
            // instead.
            Text(
                text = info.previewRank.compiled,
                color = Grey54,
                modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.bodySnormalRoboto
            )
        else
            Text(
                text = stringResource(id = R.string.rating_not_yet),
                color = Aluminium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.bodySnormalRoboto
            )
        SpacerHeight(MaterialTheme.dimens.dp6)

        //Rating
        Rating(
            rating = info.reviewsRating,
            reviewsCount = info.ratingsWithReviewsCount,
            modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16)
        )
        SpacerHeight(MaterialTheme.dimens.dp6)

        //Work time and Distance
        TimeWithDistance(info = info, distance = info.distance, horizontalPadding = MaterialTheme.dimens.dp16)
        SpacerHeight(MaterialTheme.dimens.dp6)

        //Avg price and Price image (with Icon color)
        val priceScoreImage = info.priceScoreImage
        Score(info.averagePrice, priceScoreImage)
        SpacerHeight(MaterialTheme.dimens.dp6)

        //Cuisines
        if (info.cuisines.isNotBlank()) {
            Row(
                modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_cuisine),
                    contentDescription = null,
                    tint = Grey99
                )
                SpacerWidth(MaterialTheme.dimens.dp10)
                Text(
                    text = info.cuisines,
                    color = Grey54,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.bodySnormalRoboto
                )
            }
            SpacerHeight(MaterialTheme.dimens.dp6)
        }
        // As in the full-screen layout, this spacer plus the one inside the cuisines block gives
        // two dp6 gaps when cuisines are shown.
        SpacerHeight(MaterialTheme.dimens.dp6)

        //Address with icon
        Address(info.address)
        SpacerHeight(MaterialTheme.dimens.dp6)

        //Icon Actions
        ActionsWidget(info, actionIntent, MaterialTheme.dimens.dp16)
        // A closing dp10 gap leaves room below the action icons, as in the full-screen layout.
        SpacerHeight(MaterialTheme.dimens.dp10)
    }
}
