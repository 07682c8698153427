package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import restaurant.guru.R
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.restaurant.composable.PlaceFeature
import restaurant.guru.presentation.screens.restaurant.composable.PlaceMedia
import restaurant.guru.presentation.screens.restaurant.composable.PlacePromo
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo
import restaurant.guru.presentation.screens.restaurant.model.PlacePromoWidgetInfo
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.rating_bar.RatingBar
import restaurant.guru.ui.rating_bar.RatingInterval
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.bold
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
internal fun PlaceFeatures(
    info: PlaceFullWidgetInfo,
    onWebsiteClick: () -> Unit,
    onInstagramClick: () -> Unit,
) {
    // The whole card is skipped when there are no features, so the website and Instagram links are
    // hidden too, even when they are set.
    if (info.features.isEmpty()) return
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(color208)
            .padding(16.dp)
    ) {
        if (info.webSite.isNotBlank())
            PlaceWebsite(info.webSite, R.drawable.ic_web, onWebsiteClick)

        if (info.instagramId.isNotBlank())
            // The handle is shown with a leading "@".
            PlaceWebsite("@${info.instagramId}", R.drawable.ic_instagram, onInstagramClick)

        SpacerHeight(MaterialTheme.dimens.dp14)

        Text(
            stringResource(R.string.restaurant_features),
            Modifier.fillMaxWidth(),
            color = darkGrey,
            style = typography.bodyLmediumRoboto.bold
        )

        PlaceFeature(info.features)
    }
}

@Composable
private fun PlaceWebsite(text: String, icon: Int, onClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // No content description is given because the link text next to the icon carries the
        // meaning.
        Icon(painterResource(icon), null)
        SpacerWidth(MaterialTheme.dimens.dp10)
        Text(
            text,
            Modifier.noRippleClickable(onClick = onClick),
            color = darkGrey,
            style = typography.bodyLnormalRoboto.copy(textDecoration = TextDecoration.Underline)
        )
    }
    // Sits outside the Row, so the caller's Column puts this gap after each link line.
    SpacerHeight(height = MaterialTheme.dimens.dp6)
}

@Composable
internal fun LeaveReview(onRate: (Float) -> Unit) {
    // Emits sibling elements with no wrapping container, so their stacking depends on the caller's
    // layout.
    SpacerHeight(MaterialTheme.dimens.dp35)
    Text(
        stringResource(R.string.share_your_experience),
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = darkGrey,
        style = typography.titleAkrobatH3,
        textAlign = TextAlign.Start
    )
    SpacerHeight(MaterialTheme.dimens.dp20)
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        Alignment.Center
    ) {
        // Always drawn starting at zero. A chosen rating goes out through onRate and is not fed
        // back into this bar.
        RatingBar(
            rating = 0F,
            onRatingChanged = onRate,
            size = 35.dp,
            spacing = 10.dp,
            interval = RatingInterval.Full
        )
    }
    SpacerHeight(MaterialTheme.dimens.dp40)
}

@Composable
internal fun ReviewPhotos(
    state: LazyListState,
    list: ImmutableList<MediaWidgetInfo>,
    showGallery: (Int?) -> Unit
) {
    LazyRow(
        Modifier
            .height(201.dp)
            .fillMaxWidth(),
        state,
        contentPadding = PaddingValues(horizontal = MaterialTheme.dimens.dp16),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Only the first six photos get tiles, and the index sent to showGallery is their position
        // in the full list.
        val photos = list.take(6)
        // contentPath is the item key, so it must be unique among the shown photos. LazyRow
        // rejects duplicate keys.
        itemsIndexed(photos, { _, info -> info.contentPath }) { index, info ->
            PlaceMedia(info) { showGallery(index) }
        }
        // "See all" tile opens the gallery without a selected photo
        if (list.size > 10) item {
            Column(
                Modifier
                    .fillMaxHeight()
                    .background(color208, RoundedCornerShape(10.dp))
                    .clip(RoundedCornerShape(10.dp))
                    .clickable {
                        showGallery(null)
                    }
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(painterResource(R.drawable.gallery), null)
                SpacerHeight(MaterialTheme.dimens.dp10)
                Text(
                    stringResource(R.string.see_all),
                    color = darkGrey,
                    style = typography.bodyMnormalRoboto
                )
            }
        }
    }
}

@Composable
internal fun ReviewPromos(
    state: PagerState,
    promos: ImmutableList<PlacePromoWidgetInfo>,
    onDetailsClick: (PlacePromoWidgetInfo) -> Unit,
    onWishlistClick: (Long, Boolean) -> Unit,
) {
    val values = PaddingValues(start = MaterialTheme.dimens.dp16, end = MaterialTheme.dimens.dp16)
    HorizontalPager(
        state,
        Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        contentPadding = values,
        pageSpacing = MaterialTheme.dimens.dp8,
        verticalAlignment = Alignment.Top,
        key = { promos[it].toString() }
    ) {
        val promo = promos[it]
        PlacePromo(
            promo,
            { onDetailsClick(promo) },
            { onWishlistClick(promo.id, promo.inWishlist) },
        )
    }
}
