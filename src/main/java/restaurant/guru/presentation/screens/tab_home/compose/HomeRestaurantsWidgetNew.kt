/*
 * Renders the home tab's restaurant sections as items of an enclosing lazy list. restaurants adds
 * one vertical item per section. Each section shows a tappable title row above a horizontal
 * LazyRow of fixed-width restaurant cards. Each card stacks a cropped image with overlays (rating
 * pill, wishlist icon, optional score badge) above name, opening-time, cuisine and distance lines.
 * Callbacks carry restaurant ids or the section key upward, so these composables only read State
 * values and forward events, and the caller owns navigation and wishlist changes.
 */
package restaurant.guru.presentation.screens.tab_home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import kotlinx.collections.immutable.ImmutableList

import restaurant.guru.R
import com.bumptech.glide.integration.compose.placeholder
import restaurant.guru.presentation.screens.tab_home.models.HomeRestaurantWidgetInfo
import restaurant.guru.presentation.screens.tab_home.models.HomeRestaurantsWidgetInfo
import restaurant.guru.ui.animations.ScaleIndication
import restaurant.guru.ui.icons.distance
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.aluminium
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.semiBold
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.image.GuruImageGlideLoader
import restaurant.guru.utils.toStringNumber

/**
 * One content type shared by every section item, so the lazy list can reuse a scrolled-off
 * section's composition for another section with the same layout.
 */
private const val RESTAURANTS_CONTENT_TYPE = 1

/**
 * An extension on LazyListScope, so it is called from a lazy list's content block, not composed
 * directly. It adds exactly restaurantsInfo.size items, and an empty list adds nothing. Items have
 * no key, so a section's identity is its position.
 */
internal fun LazyListScope.restaurants(
    state: State<ImmutableList<State<HomeRestaurantsWidgetInfo>>>,
    placeholder: VectorPainter,
    starPainter: VectorPainter,
    onWishlistClick: (Long) -> Unit,
    onItemClick: (Long) -> Unit,
    onAllShow: (String) -> Unit
) {
    // The item lambdas capture this list, so each index refers to the list read when the builder
    // ran.
    val restaurantsInfo = state.value
    items(
        count = restaurantsInfo.size,
        contentType = { RESTAURANTS_CONTENT_TYPE }
    ) { index ->
        HomeRestaurantWidget(
            state = restaurantsInfo[index],
            done = placeholder,
            star = starPainter,
            onWishListClick = onWishlistClick,
            onItemClick = onItemClick,
            onAllShow = onAllShow
        )
        // The spacer follows every section, the last one included.
        SpacerHeight(MaterialTheme.dimens.dp10)
    }
}

/**
 * Takes the section as State and reads it inside, so a change to one section's State recomposes
 * that section rather than the whole list builder.
 */
@Composable
private fun HomeRestaurantWidget(
    state: State<HomeRestaurantsWidgetInfo>,
    done: VectorPainter,
    star: VectorPainter,
    onWishListClick: (Long) -> Unit,
    onItemClick: (Long) -> Unit,
    onAllShow: (String) -> Unit,
) {
    // Captured for the click lambda. The title and restaurants below read state.value again, which
    // is the same value within one composition.
    val widget = state.value
    Column(modifier = Modifier.fillMaxWidth()) {
        HomeRestaurantsTitleWidget(
            modifier = Modifier.clickable { onAllShow(widget.key) },
            title = state.value.filterName
        )
        // Vertical padding separates the row from the title and the next section. contentPadding
        // insets the first and last cards by 16dp while still letting scrolled cards reach the
        // screen edges.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = MaterialTheme.dimens.dp16),
            contentPadding = PaddingValues(horizontal = MaterialTheme.dimens.dp16),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp6),
        ) {
            val restaurant = state.value.restaurants
            // Keyed by restaurant id, so scroll position and item state follow a restaurant when
            // the list reorders. Compose's lazy layouts reject duplicate keys, so ids must be
            // unique within a section. A null contentType puts every card in one default type.
            items(
                count = restaurant.size,
                key = { index -> restaurant[index].id },
                contentType = { null }
            ) { index ->
                val res = restaurant[index]
                // res.id is captured per item, so both callbacks report which restaurant was
                // tapped.
                RestaurantWidget(
                    info = res,
                    done = done,
                    star = star,
                    onWishListClick = { onWishListClick(res.id) },
                    onItemClick = { onItemClick(res.id) }
                )
            }
        }
    }
}

/**
 * The caller's modifier carries the click. Because it is applied before the padding, the whole
 * padded row, including the show-all link, triggers onAllShow.
 */
@Composable
private fun HomeRestaurantsTitleWidget(modifier: Modifier, title: String) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.dimens.dp16),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the title only the width left after the link is measured, so the link
        // keeps its full width however long the title is.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = darkGrey,
            style = typography.titleAkrobatH3
        )
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.home_restaurants_show_all),
            color = color203,
            style = typography.bodyMnormalRoboto.copy(
                textDecoration = TextDecoration.Underline
            )
        )
    }
}

/**
 * A 150dp-wide card whose image area is a 150dp square. The overlays inside the Box are positioned
 * by align modifiers created in this BoxScope.
 */
@Composable
internal fun RestaurantWidget(
    info: HomeRestaurantWidgetInfo,
    done: VectorPainter,
    star: VectorPainter,
    onWishListClick: () -> Unit,
    onItemClick: () -> Unit
) {
    Column(modifier = Modifier.width(MaterialTheme.dimens.dp150)) {
        Box(
            modifier = Modifier
                .size(MaterialTheme.dimens.dp150)
        ) {
            // clip comes before clickable, so the press feedback follows the rounded corners. Only
            // the image is tappable, not the text below it. The same painter serves as both the
            // loading and the error placeholder.
            GuruImageGlideLoader(
                modifier = Modifier
                    .size(MaterialTheme.dimens.dp150)
                    .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                    .clickable { onItemClick() },
                model = info.imageUrl,
                scale = ContentScale.Crop,
                placeholder = placeholder(done),
                errorPlaceholder = placeholder(done),
            )
            // Modifier.align exists only inside BoxScope, so the alignments are built here and
            // passed down to children that are not BoxScope extensions.
            RestaurantHeaderSubInfoWidget(
                info = info,
                star = star,
                modifierTopBar = Modifier.align(Alignment.TopEnd),
                modifierBottomBar = Modifier.align(Alignment.BottomEnd),
                onWishListClick = onWishListClick
            )
        }

        SpacerHeight(MaterialTheme.dimens.dp6)
        // One line with ellipsis keeps long names inside the 150dp width.
        Text(
            text = info.name,
            color = darkGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.bodyLmediumRoboto
        )
        RestaurantSubInfoWidget(info = info)
    }
}

/**
 * Has no container of its own, so its spacers and texts stack inside the card's Column.
 */
@Composable
private fun RestaurantSubInfoWidget(info: HomeRestaurantWidgetInfo) {
    SpacerHeight(MaterialTheme.dimens.dp2)
    // An unknown schedule shows a fixed no-timetable string in aluminium. Otherwise the title and
    // color precomputed in placeTimeWidgetInfo are shown.
    when (info.placeTimeWidgetInfo.isUnknown) {
        true ->
            Text(
                text = stringResource(id = R.string.restaurant_no_timetable),
                color = aluminium,
                style = typography.bodySnormalRoboto,
            )

        false ->
            Text(
                text = info.placeTimeWidgetInfo.timeTitle,
                color = info.placeTimeWidgetInfo.timeColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.bodySnormalRoboto,
            )
    }

    // A blank cuisine skips both the line and its spacer, so no empty gap remains. The distance
    // block below follows the same rule.
    if (info.cuisine.isNotBlank()) {
        SpacerHeight(MaterialTheme.dimens.dp2)
        Text(
            text = info.cuisine,
            color = darkGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.bodySnormalRoboto
        )
    }

    if (info.distance.isNotBlank()) {
        SpacerHeight(MaterialTheme.dimens.dp6)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = distance,
                contentDescription = null,
                tint = grey_99
            )
            SpacerWidth(MaterialTheme.dimens.dp6)
            Text(
                text = info.distance,
                color = grey_99,
                style = typography.bodySnormalRoboto,
            )
        }
    }
}

/**
 * Emits its children directly into the image Box. The rating pill and wishlist icon always come
 * from the header, and the score badge appears at the bottom end only when score is non-null.
 */
@Composable
private fun RestaurantHeaderSubInfoWidget(
    info: HomeRestaurantWidgetInfo,
    star: VectorPainter,
    modifierTopBar: Modifier,
    modifierBottomBar: Modifier,
    onWishListClick: () -> Unit
) {
    RestaurantWidgetHeader(
        modifier = modifierTopBar,
        reviewRating = info.reviewRating,
        vectorIcon = info.favoriteVectorIcon,
        star = star,
        onWishListClick = onWishListClick
    )
    val score = info.score
    if (score != null) {
        HomeRestaurantScoreWidget(
            modifier = modifierBottomBar,
            icon = score
        )
    }
}

/**
 * A reviewRating of exactly 0f hides the rating pill. The pill ignores the passed modifier, so it
 * takes the Box's default top-start position, while the wishlist icon uses the top-end modifier.
 */
@Composable
private fun RestaurantWidgetHeader(
    modifier: Modifier,
    reviewRating: Float,
    vectorIcon: State<ImageVector>,
    star: VectorPainter,
    onWishListClick: () -> Unit
) {
    if (reviewRating != 0f) {
        // The first padding is an 8dp margin from the image edge. The background is drawn inside
        // it, and the second padding spaces the star and number within the pill.
        Row(
            modifier = Modifier
                .padding(MaterialTheme.dimens.dp8)
                .background(
                    color = lightsWhite,
                    shape = RoundedCornerShape(MaterialTheme.dimens.dp10)
                )
                .padding(horizontal = MaterialTheme.dimens.dp8, vertical = MaterialTheme.dimens.dp2),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Icon(
                painter = star,
                contentDescription = null
            )
            SpacerWidth(MaterialTheme.dimens.dp6)
            Text(
                text = reviewRating.toStringNumber(),
                color = darkGrey,
                style = typography.bodyMboldRoboto.semiBold
            )
        }
    }
    // Remembered, so the same interaction source survives recomposition and ScaleIndication can
    // keep tracking press state.
    val interaction = remember {
        MutableInteractionSource()
    }
    // vectorIcon.value is read here, so a wishlist toggle recomposes only this header and not the
    // whole card.
    Image(
        modifier = modifier
            .padding(MaterialTheme.dimens.dp8)
            .clickable(indication = ScaleIndication, interactionSource = interaction) {
                onWishListClick()
            },
        imageVector = vectorIcon.value,
        contentDescription = null
    )
}

/**
 * A dark pill at 70% opacity with 2dp of padding above and 4dp below the icon. Color.Unspecified
 * draws the icon in its own colors instead of tinting it with the content color.
 */
@Composable
private fun HomeRestaurantScoreWidget(modifier: Modifier, icon: ImageVector) {
    Box(
        modifier = modifier
            .padding(MaterialTheme.dimens.dp8)
            .background(
                color = darkGrey.copy(alpha = 0.7f),
                shape = RoundedCornerShape(MaterialTheme.dimens.dp10)
            )
            .padding(horizontal = MaterialTheme.dimens.dp8)
            .padding(top = MaterialTheme.dimens.dp2, bottom = MaterialTheme.dimens.dp4)
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
