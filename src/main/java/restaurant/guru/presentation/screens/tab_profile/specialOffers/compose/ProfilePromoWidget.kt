/*
 * Shows a profile screen of restaurant promos: a header row with a back icon and a title, then
 * either an empty-state picture with a message or a scrolling list of promo rows.
 * ProfilePromoWidget receives the promo list and a ProfileSpecialOffersIntent, and hands the
 * intent's methods down to PromoItem as callbacks, so back, wishlist and place clicks all leave
 * the UI through that intent. Each row draws promo.inWishlist exactly as given, so the heart icon
 * changes only when the caller recomposes with an updated list. Apart from the list scroll state,
 * the only remembered value is each row's place-click lambda.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.tab_profile.specialOffers.compose

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import restaurant.guru.R
import restaurant.guru.domain.entity.RestaurantPromo
import restaurant.guru.presentation.screens.tab_profile.specialOffers.state.ProfileSpecialOffersIntent
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.bold
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color206
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey
import restaurant.guru.ui.theme.grey_F1
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.medium
import restaurant.guru.ui.theme.typography

@Composable
fun ProfilePromoWidget(
    promo: ImmutableList<RestaurantPromo>,
    intent: ProfileSpecialOffersIntent
) {
    // With an empty list a fixed title is used; otherwise the size is passed as a format argument,
    // so three promos give the count 3.
    val title = if (promo.isEmpty()) {
        stringResource(R.string.profile_promo_title_empty)
    } else {
        // The header counts every promo listed, whether or not it is in the wishlist.
        stringResource(R.string.profile_promo_title, promo.size)
    }
    // This state is remembered at function level, outside the empty check, so the same scroll
    // state object lives as long as this composable does, even if the list empties and refills.
    val state = rememberLazyListState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(lightsWhite)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header row is drawn in both branches, so the back action stays reachable on the
        // empty screen.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color208)
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back icon has no ripple and no content description; tapping it only calls
            // intent.onBackClick.
            Icon(
                modifier = Modifier.noRippleClickable { intent.onBackClick() },
                painter = painterResource(R.drawable.ic_back_red),
                contentDescription = null,
                tint = color203,
            )
            SpacerWidth(MaterialTheme.dimens.dp16)
            Text(
                text = title,
                color = darkGrey,
                style = typography.titleAkrobatH5.medium
            )
        }
        // The empty branch fills the space under the header and centres the picture and the
        // message both ways.
        if (promo.isEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.image_promo_empty),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth
                )
                Text(
                    text = stringResource(R.string.profile_promo_empty),
                    color = darkGrey,
                    style = typography.bodyMnormalRoboto
                )
            }
        } else {
            // The list fills the rest of the column and adds 10dp of padding before the first row
            // and after the last.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = state,
                contentPadding = PaddingValues(vertical = 10.dp),
            ) {
                // Rows are keyed by promo id, so they keep their identity when the list changes;
                // LazyColumn requires these keys to be unique, so two promos with the same id in
                // one list would fail.
                items(
                    items = promo,
                    key = { it.id.toString() }
                )
                {
                    // Method references bind to the current intent object, so each row calls
                    // whatever intent was passed in on the latest composition.
                    PromoItem(
                        promo = it,
                        onAddWishlist = intent::onAddWishlist,
                        onDelWishlistClick = intent::onDelWishlistClick,
                        onPlaceClick = intent::onPlaceClick
                    )
                }
            }
        }
    }
}

/**
 * Draws one promo as two equal halves: on the left an image with a wishlist heart and an optional
 * price badge, on the right the title and the description.
 */
@Composable
private fun PromoItem(
    promo: RestaurantPromo,
    onAddWishlist: (id: Long) -> Unit,
    onDelWishlistClick: (id: Long) -> Unit,
    onPlaceClick: (placeId: Long) -> Unit
) {
    // clickable comes first, so the whole row, including its outer padding, opens the place; the
    // lambda is remembered on the callback and the promo, so it is rebuilt only when either
    // changes.
    Row(
        modifier = Modifier
            .clickable(onClick = remember(onPlaceClick, promo) { { onPlaceClick(promo.placeId) } })
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .shadow(
                elevation = 16.dp, ambientColor = grey_F1.copy(0.01f)
            )
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both halves use weight 1f, so each takes half of the width left after the horizontal
        // padding.
        Box(
            modifier = Modifier
                .weight(1f)
                .background(lightsWhite, RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // The image height matches the 156dp text column, so the two halves line up; Crop
            // fills that box and cuts off any overflow.
            RemoteImage(
                modifier = Modifier
                    .height(156.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)),
                url = promo.image,
                contentScale = ContentScale.Crop
            )
            // The heart is drawn last in the Box, so it sits on top of the image at the top-end
            // corner; clip comes before clickable, so the touch area is the circle.
            Image(
                painter = painterResource(
                    if (promo.inWishlist) R.drawable.ic_favorite_in_wishlist_round else R.drawable.ic_favorite_round
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(4.dp)
                    .size(30.dp)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .clickable {
                        // The click reads the current flag: a promo already in the wishlist is
                        // removed, any other is added, both by promo.id.
                        if (promo.inWishlist) onDelWishlistClick(promo.id)
                        else onAddWishlist(promo.id)
                    }
            )
            // The price badge appears only for a non-null, non-blank price; a null, empty or
            // whitespace-only price hides it.
            if (!promo.price.isNullOrBlank()) {
                Card(
                    modifier = Modifier
                        .padding(5.dp)
                        .align(Alignment.BottomEnd),
                    shape = RoundedCornerShape(4.dp),
                    colors = CardDefaults.cardColors(containerColor = color206),
                    elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
                ) {
                    Text(
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        text = promo.price,
                        color = lightsWhite,
                        style = typography.bodySnormalRoboto.medium
                    )
                }
            }
        }
        // SpaceBetween pins the title to the top and the description to the bottom of the
        // fixed-height column.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(156.dp)
                .background(
                    lightsWhite, RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
                )
                .padding(10.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // Titles are cut off after three lines and descriptions after two, so long text cannot
            // push past the 156dp height.
            Text(
                modifier = Modifier,
                text = promo.title,
                color = darkGrey,
                maxLines = 3,
                style = typography.bodyMnormalRoboto.bold
            )
            Text(
                modifier = Modifier,
                text = promo.description,
                color = grey,
                maxLines = 2,
                style = typography.bodySnormalItalic
            )
        }
    }
}
