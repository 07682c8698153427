/*
 * Builds the top section of a restaurant detail screen in Jetpack Compose: a photo pager with
 * overlaid controls, an optional closed badge, a work-time row with a schedule popup, price,
 * cuisines, review rating, ranks and a branch-count link. PlaceHeader composes every other
 * function here and passes the caller's callbacks down to them. The pager state is created once in
 * PlaceHeader and shared by PlacePager and PlacePagerIndicator, so the indicator follows whichever
 * page is visible. The caller owns whether the schedule popup is open and receives every open or
 * close request through onScheduleDialog. The only state held here is the pager state and the
 * number of visible cuisine lines.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.restaurant.composable

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ContextualFlowRow
import androidx.compose.foundation.layout.ContextualFlowRowOverflow
import androidx.compose.foundation.layout.ContextualFlowRowOverflowScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import restaurant.guru.R
import restaurant.guru.domain.entity.RestaurantGroupData
import restaurant.guru.domain.entity.RestaurantStatus
import restaurant.guru.domain.entity.RestaurantStatusType
import restaurant.guru.presentation.screens.places.RestaurantCustomRankUi
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.ui.icons.forkKnife
import restaurant.guru.ui.icons.star
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.popup.DropdownPopupPositionProvider
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGreen
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_34
import restaurant.guru.ui.theme.grey_F1
import restaurant.guru.ui.theme.lightsGrey
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.image.GuruImageGlideLoader
import restaurant.guru.utils.toStringNumber

import unnamed.addPhoto
import unnamed.closed

/**
 * Emits the header in order: photo box, closed badge, work time, price, cuisines, reviews, ranks,
 * branch link. The Column closes before the reviews row, so the reviews row, PlaceRanks and the
 * branch link are emitted into whatever layout calls PlaceHeader. Expanding the schedule is not
 * decided here; expanded comes in from the caller and taps only report the wanted value through
 * onScheduleDialog.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PlaceHeader(
    info: PlaceFullWidgetInfo,
    expanded: Boolean,
    onBack: () -> Unit,
    onShare: () -> Unit,
    onFavorite: () -> Unit,
    onScheduleDialog: (Boolean) -> Unit,
    onAllReviews: () -> Unit,
    onLeaveFeedback: () -> Unit,
    onRankClick: (RestaurantCustomRankUi) -> Unit,
    onGroupClick: (RestaurantGroupData) -> Unit
) {
    // Number of lines the cuisines flow row may use. It starts at 1 and survives configuration
    // changes. Because it is keyed on info.cuisines, a new cuisines value resets it to one line.
    var showMoreRows by rememberSaveable(info.cuisines ) { mutableIntStateOf(1) }
    // The page count is given as a lambda, so the pager reads the current image count instead of a
    // fixed value. With zero images the pager has no pages.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { info.images.count() })

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Children of this Box are stacked in declaration order, so later ones draw on top. The
        // placeholder is drawn first, then the pager, then the back/promo row, the name/actions
        // footer and finally the page indicator.
        Box(
            Modifier
                .fillMaxWidth()
                .background(color208)
                .height(268.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // With no photos, a centred add-photo icon and a not-found message fill the 268dp box.
            // The pager below is still composed, but with zero pages it shows nothing.
            if(info.images.isEmpty()){
                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(imageVector = addPhoto,
                        contentDescription = null,
                        tint = Color.Unspecified)
                    SpacerHeight(MaterialTheme.dimens.dp8)
                    Text(
                        text = stringResource(R.string.photo_not_found),
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = grey_34,
                        textAlign = TextAlign.Center,
                        style = typography.bodyMnormalRoboto
                    )
                }
            }
            // Given the same 268dp height as the box; PlacePager also passes this modifier to
            // every page.
            PlacePager(modifier = Modifier.height(268.dp), pagerState = pagerState, images = info.images)
            PlacePagerPlaceholderHeader(info.isPromo, onBack)
            // The footer and the indicator are both aligned to the bottom centre. The indicator
            // comes later, so it is drawn over the lower edge of the footer.
            PlacePagerPlaceholderFooter(modifier = Modifier.align(Alignment.BottomCenter), placeName = info.placeName, isInWishList = info.isInWishList.value, imagesEmpty = info.images.isEmpty(), onFavorite = onFavorite, onShare = onShare)
            // PlacePagerIndicator draws nothing for zero or one image.
            PlacePagerIndicator(modifier = Modifier.align(Alignment.BottomCenter), count = info.images.count(), pagerState = pagerState)
        }
        // PlaceIsClosed emits nothing when isClosed is false, so no space is left for it.
        PlaceIsClosed(isClosed = info.isClosed, title = info.isClosedTitle, description = info.isClosedDescription)
        // The spacer sits inside the null check, so a missing status leaves no extra gap.
        if (info.timeStatus != null) {
            SpacerHeight(MaterialTheme.dimens.dp10)
            PlaceWorkTime(status = info.timeStatus, expanded = expanded, onScheduleDialog = onScheduleDialog)
        }
        SpacerHeight(MaterialTheme.dimens.dp10)

        Row(modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start){
            // The price icon needs both the visibility flag and a non-null image. If either is
            // missing, the average price text starts at the row's start with no gap before it.
            if(info.isIconPriceVisible && info.priceScoreImage != null) {
                Icon(
                    imageVector = info.priceScoreImage,
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                SpacerWidth(MaterialTheme.dimens.dp10)
            }
            Text(text = info.averagePrice, color = info.averagePriceColor, style = typography.bodyMnormalRoboto)
        }

        SpacerHeight(MaterialTheme.dimens.dp10)
        // The whole cuisines row is skipped for an empty list, so the fork-and-knife icon never
        // appears alone.
        if(info.cuisinesList.isNotEmpty()) {
            Row(modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Icon(imageVector = forkKnife, contentDescription = null, tint = info.cuisinesColor)
                SpacerWidth(MaterialTheme.dimens.dp10)
                // Toggle shown after the visible cuisines: expands one more row, or collapses back to one row
                val moreOrCollapseIndicator = @Composable { scope: ContextualFlowRowOverflowScope ->
                    val remainingItems = scope.totalItemCount - scope.shownItemCount
                    // remainingItems is 0 only when every cuisine fits in the current line limit.
                    // In that case the arrow is turned 180° and a tap sets the limit back to one
                    // line. Otherwise a tap allows one more line. For example, cuisines needing
                    // three lines go 1 → 2 → 3 on two taps, and the third tap returns to 1.
                    Icon(
                        painterResource(R.drawable.ic_show),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .rotate(if (remainingItems == 0) 180f else 0f)
                            .noRippleClickable(onClick = {
                                showMoreRows = if (remainingItems == 0) 1 else showMoreRows + 1
                            })
                    )
                }
                // maxLines follows showMoreRows, so each change to it re-lays the row. The same
                // indicator is used for expanding and collapsing because its look and action
                // depend only on remainingItems. The trailing 2 is the minimum number of shown
                // rows before the collapse indicator is offered.
                ContextualFlowRow(
                    itemCount = info.cuisinesList.count(),
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp4),
                    maxLines = showMoreRows,
                    overflow = ContextualFlowRowOverflow.expandOrCollapseIndicator(
                        expandIndicator = moreOrCollapseIndicator,
                        collapseIndicator = moreOrCollapseIndicator,
                        2

                    )
                ) { index ->
                    Text(
                        text = info.cuisinesList[index],
                        color = info.cuisinesColor,
                        style = typography.bodyMnormalRoboto
                    )
                }
            }
        }
    }

    // Spacing before the reviews row.
    SpacerHeight(MaterialTheme.dimens.dp10)

    // The whole rating row opens all reviews. This includes the star and the rating number.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .noRippleClickable(
                onClick = onAllReviews
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(imageVector = star, contentDescription = null, tint = info.reviewRatingTitleColor)
        SpacerWidth(MaterialTheme.dimens.dp6)
        // The star and the rating number share reviewRatingTitleColor.
        Text(text = info.reviewsRating.toStringNumber(), color = info.reviewRatingTitleColor, style = typography.bodyMboldRoboto)
        SpacerWidth(MaterialTheme.dimens.dp12)


        // A count of zero or less shows a first-review prompt instead of a count. Its own
        // clickable calls onLeaveFeedback, which is separate from the row's onAllReviews handler.
        if (info.ratingsWithReviewsCount <= 0) {
            Text(
                text = stringResource(id = R.string.first_review),
                modifier = Modifier.clickable(onClick = onLeaveFeedback),
                color = darkGrey,
                style = typography.bodyMnormalRoboto,
                textDecoration = TextDecoration.Underline
            )
        } else{
            Text(
                text = stringResource(id = R.string.reviews),
                color = darkGrey,
                style = typography.bodyMnormalRoboto,
                textDecoration = TextDecoration.Underline
            )
            SpacerWidth(MaterialTheme.dimens.dp6)
            // The count is built by string concatenation, so 12 reviews appears as "(12)" after
            // the reviews label.
            Text(text = "(" + info.ratingsWithReviewsCount + ")", color = darkGrey, style = typography.bodyMnormalRoboto)
        }
    }

    // The ranks data and the rank click callback are passed straight to PlaceRanks.
    PlaceRanks(info.placeRanksNew, onRankClick = onRankClick)

    // The branch link appears only for a positive count. pluralStringResource picks the plural
    // form by count and formats with the count and the city. For example, count 3 selects the form
    // for 3 and receives 3 and info.city as arguments.
    if (info.groupData.count > 0) {
        SpacerHeight(MaterialTheme.dimens.dp10)
        Text(
            text = pluralStringResource(
                id = R.plurals.filial_count,
                count = info.groupData.count,
                info.groupData.count,
                info.city
            ),
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp16)
                .noRippleClickable(onClick = {
                    onGroupClick.invoke(
                        info.groupData
                    )
                }),
            color = darkGrey,
            style = typography.robotoNormal14sp,
            textDecoration = TextDecoration.Underline
        )
    }
}

/**
 * Shows the weekly timetable in a popup only while isExpanded is true; when it is false, nothing
 * is composed. The popup is placed by DropdownPopupPositionProvider, shifted horizontally by
 * xOffset. A dismiss request, such as a tap outside, is reported through onDismiss.
 */
@Composable
private fun SchedulePopup(
    isExpanded: Boolean,
    status: RestaurantStatus,
    xOffset: Dp,
    onDismiss: ()->Unit
) {
    if (isExpanded) {
        Popup(
            popupPositionProvider =
            DropdownPopupPositionProvider(
                contentOffset = DpOffset(xOffset, 0.dp),
                density = LocalDensity.current
            ) { _, _ -> },
            onDismissRequest = onDismiss
        ) {
            // IntrinsicSize.Max makes the popup as wide as its widest day/time row. The grey title
            // strip then fills that width.
            Column(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .shadow(5.dp, RoundedCornerShape(10.dp))
                    .clip(RoundedCornerShape(10.dp))
                    .background(lightsWhite),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the top corners are rounded, to 8dp, on the title strip. This sits inside
                // the card's 10dp clip.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                        .background(grey_F1),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = stringResource(id = R.string.restaurant_timetable),
                        modifier = Modifier.padding(16.dp),
                        color = darkGrey,
                        style = typography.bodyLmediumRoboto
                    )
                }
                SpacerHeight(MaterialTheme.dimens.dp14)
                // One row per schedule entry, with the day on the left and the time on the right.
                // An entry with selected set is drawn in darkGreen with the medium style, and
                // every other entry in darkGrey.
                status.schedule.forEachIndexed { index, scheduleResult ->
                    SpacerHeight(MaterialTheme.dimens.dp6)
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.dimens.dp16), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                        Text(
                            text = scheduleResult.day,
                            color = if(scheduleResult.selected) darkGreen else darkGrey,
                            style = if(scheduleResult.selected) typography.bodySmediumRoboto else typography.bodyMnormalRoboto
                        )
                        // A minimum 20dp gap between day and time. This feeds the intrinsic width
                        // of the popup.
                        SpacerWidth(MaterialTheme.dimens.dp20)
                        Text(
                            text = scheduleResult.time,
                            color = if(scheduleResult.selected) darkGreen else darkGrey,
                            style = if(scheduleResult.selected) typography.bodySmediumRoboto else typography.bodyMnormalRoboto
                        )
                    }
                    SpacerHeight(MaterialTheme.dimens.dp6)
                    // A divider goes between entries but not after the last one. A one-entry
                    // schedule has no divider.
                    if (index != status.schedule.lastIndex) HorizontalDivider(
                        modifier = Modifier.padding(
                            horizontal = MaterialTheme.dimens.dp16
                        ), color = lightsGrey
                    )
                }
                SpacerHeight(MaterialTheme.dimens.dp16)
            }
        }
    }
}

@Composable
private fun PlaceWorkTime(status: RestaurantStatus, expanded: Boolean, onScheduleDialog: (Boolean)->Unit) {
    // Statuses that get no expand arrow. Because the when below is exhaustive, the arrow is shown
    // only for Open, Soon and Close.
    val excludeList = listOf(RestaurantStatusType.ProbableClosed, RestaurantStatusType.None, RestaurantStatusType.TempClosed)

    // A tap asks the caller to flip the popup by sending !expanded. enable is passed false when
    // the status type is None.
    Row(modifier = Modifier
        .padding(horizontal = 16.dp)
        .noRippleClickable(onClick = {onScheduleDialog.invoke(!expanded)
        }, enable = status.type != RestaurantStatusType.None), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
    ){
        // Open and Soon use darkGreen; every other status type uses color203.
        val textColor = when(status.type){
            RestaurantStatusType.Open, RestaurantStatusType.Soon-> darkGreen
            RestaurantStatusType.Close,
            RestaurantStatusType.ProbableClosed,
            RestaurantStatusType.TempClosed,
            RestaurantStatusType.None -> color203
        }
        // For ProbableClosed, the status text is replaced by a closed icon and a fixed
        // maybe-closed string, and status.time is not shown.
        if(status.type == RestaurantStatusType.ProbableClosed){
            Icon(imageVector = closed, contentDescription = null, tint = Color.Unspecified)
            SpacerWidth(MaterialTheme.dimens.dp8)
            Text(text = stringResource(id = R.string.maybe_closed), color = textColor, style = typography.bodySmediumRoboto)
        } else {
            Text(
                text = status.state,
                color = textColor,
                style = typography.bodySmediumRoboto
            )
            // The time is added only when it is non-null, prefixed by status.divider and drawn in
            // darkGrey.
            status.time?.let {
                Text(
                    text = status.divider + it,
                    color = darkGrey,
                    style = typography.bodyMnormalRoboto
                )
            }
        }
        // The arrow points down when collapsed and is turned 180° while the popup is expanded.
        if (status.type !in excludeList) {
            SpacerWidth(MaterialTheme.dimens.dp6)
            Icon(
                painterResource(R.drawable.ic_show),
                contentDescription = null,
                modifier = Modifier.rotate(if (expanded) 180f else 0f)
            )
        }

        // The popup shifts 16dp when there is no time text (null or empty) and 70dp when there is.
        val xOffset = if(status.time.isNullOrEmpty()) 16.dp else 70.dp

        // The popup is declared inside the clickable row but only appears while expanded is true.
        // On dismissal, onScheduleDialog(false) is called from a coroutine launched on
        // Dispatchers.IO.
        SchedulePopup(
            isExpanded = expanded,
            status = status,
            xOffset = xOffset
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                onScheduleDialog.invoke(false)
            }
        }
    }
}

/**
 * Draws one thin bar per image, highlighting the current page. Each bar has weight 1/count, so all
 * bars get equal widths. With 4 images each weight is 0.25. Nothing is drawn for zero or one
 * image.
 */
@Composable
fun PlacePagerIndicator(modifier: Modifier, count: Int, pagerState: PagerState,){
    if(count>1) {
        Row(
            modifier
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            val popupWidth = 1f / count
            repeat(count) { index ->
                val color = if (index == pagerState.currentPage) lightsWhite else
                    lightsWhite.copy(alpha = 0.7f)
                // Inside each segment, the 2dp bar takes the space left after a 6dp trailing
                // spacer, which keeps the segments apart.
                Row(modifier = Modifier.weight(popupWidth), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Box(modifier = Modifier
                        .height(2.dp)
                        .weight(1f)
                        .background(color))
                    SpacerWidth(MaterialTheme.dimens.dp6)
                }
            }
        }
    }
}


/**
 * Bottom overlay of the photo box, with the place name, a favorite button and a share button. When
 * images exist it darkens the area behind it with a gradient and draws the name in lightsWhite.
 * Without images the name is darkGrey and no gradient is drawn.
 */
@Composable
fun PlacePagerPlaceholderFooter(
    modifier: Modifier,
    placeName: String,
    isInWishList: Boolean,
    imagesEmpty: Boolean,
    onFavorite: () -> Unit,
    onShare: () -> Unit
) {
    val width = LocalConfiguration.current.screenWidthDp
    val widthPx = with(LocalDensity.current) { width.dp.toPx() }

    // Remembered by imagesEmpty, so the draw lambda is rebuilt only when that flag changes. The
    // line runs across the middle at half height with a stroke as tall as the row, so it fills the
    // whole row area. The vertical gradient goes from transparent at the top to 50% black at the
    // bottom.
    val draw: DrawScope.() -> Unit = remember(imagesEmpty) {
        {
            if (!imagesEmpty) {
                drawLine(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.1f),
                            Color.Black.copy(alpha = 0.2f),
                            Color.Black.copy(alpha = 0.3f),
                            Color.Black.copy(alpha = 0.4f),
                            Color.Black.copy(alpha = 0.5f)
                        )
                    ),
                    start = Offset(x = 0f, y = size.height / 2),
                    end = Offset(x = size.width, y = size.height / 2),
                    strokeWidth = size.height
                )
            }
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind(draw)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // weight(1f) gives the name all the width the two buttons do not use, so the buttons stay
        // at the end of the row.
        Text(
            text = placeName,
            modifier = Modifier.weight(1f),
            color = if (imagesEmpty) darkGrey else lightsWhite,
            style = typography.titleAkrobatH1
        )
        SpacerWidth(MaterialTheme.dimens.dp10)
        // The favorite icon shows isInWishList. The tap only calls onFavorite; the new value comes
        // back through the caller.
        Image(
            painter = painterResource(
                if (isInWishList) R.drawable.ic_favorite_in_wishlist_round
                else R.drawable.ic_favorite_round
            ),
            contentDescription = null,
            modifier = Modifier
                .size(42.dp)
                .clip(CircleShape)
                .clickable(onClick = onFavorite)
        )
        SpacerWidth(MaterialTheme.dimens.dp10)
        Image(
            painter = painterResource(R.drawable.ic_share_bg),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onShare)
        )
    }
}

/**
 * Top overlay with a circular back button on the left. SpaceBetween pushes the promo image to the
 * right; it is drawn only when isPromo is true.
 */
@Composable
private fun PlacePagerPlaceholderHeader(isPromo: Boolean, onBack: () -> Unit){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onBack)
        )
        if(isPromo) Image(
            painter = painterResource(R.drawable.ic_promo),
            contentDescription = null
        )
    }
}

/**
 * The same modifier, carrying the caller's height, is applied to the pager and to each page inside
 * it. Page index it is used directly as the index into images, which matches the pageCount given
 * to the pager state.
 */
@Composable
fun PlacePager(modifier: Modifier, pagerState: PagerState, images: ImmutableList<String>) {
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxWidth()
    ) {
        PageImage(modifier = modifier, imageUrl = images[it])
    }
}

/**
 * Loads one image URL through GuruImageGlideLoader, filling its area and cropping with
 * ContentScale.Crop.
 */
@Composable
private fun PageImage(modifier: Modifier, imageUrl: String) {
    GuruImageGlideLoader(
        modifier = modifier.fillMaxSize(),
        model = imageUrl,
        scale = ContentScale.Crop
    )
}


/**
 * Emits nothing unless isClosed is true. Otherwise it shows a color203 pill with the title and,
 * next to it, the description in color203.
 */
@Composable
private fun PlaceIsClosed(isClosed: Boolean, title: String, description: String) {
    if (isClosed) {
        // Dot radius in pixels, from dimens.dp2 at the current density.
        val strokeRadius = with(LocalDensity.current) { MaterialTheme.dimens.dp2.toPx() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = MaterialTheme.dimens.dp16, top = MaterialTheme.dimens.dp10
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Modifier order matters here. The background is drawn first, then 4dp of padding,
            // then the dots, which are drawn inside that padded area. The extra horizontal dp8
            // padding after that keeps the text clear of the dots.
            Text(
                text = title,
                modifier = Modifier
                    .background(
                        color203,
                        RoundedCornerShape(MaterialTheme.dimens.dp4)
                    )
                    .padding(MaterialTheme.dimens.dp4)
                    .drawBehind {
                        // The dots are placed one radius in from each side and centred vertically.
                        // For example, with a radius of 6px on a 100px-wide area, the centres are
                        // at x = 94 and x = 6.
                        drawCircle(
                            color = Color.White,
                            center = Offset(size.width - strokeRadius, size.height / 2),
                            radius = strokeRadius
                        )
                        drawCircle(
                            color = Color.White,
                            center = Offset(strokeRadius, size.height / 2),
                            radius = strokeRadius
                        )
                    }
                    .padding(horizontal = MaterialTheme.dimens.dp8),
                color = Color.White,
                style = typography.someStyle12spWeight500.copy(
                    letterSpacing = 1f.sp
                )
            )
            SpacerWidth(MaterialTheme.dimens.dp10)
            Text(
                text = description,
                color = color203,
                style = typography.bodyMnormalRoboto,
            )
        }
    }
}
