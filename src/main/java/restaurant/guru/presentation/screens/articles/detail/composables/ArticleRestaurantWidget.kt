/*
 * Draws one restaurant card for an article detail screen: an image pager with a page indicator and
 * a wishlist button, then the name, rank, address and optional work hours. The card keeps no state
 * of its own beyond the pager position. Taps go out through the ArticlesRestaurantIntent callbacks
 * with info.id, so the caller decides what a card tap or a wishlist tap does. The wishlist icon is
 * chosen from info.isInWishList.value each time this composes.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.articles.detail.composables

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.shape.CircleShape

import restaurant.guru.R
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.image.GuruImageGlideLoader

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ArticlesRestaurantWidget(
    info: ArticleInfo.RestaurantItemInfo,
    intent: ArticlesRestaurantIntent,
) {
    // The page count is passed as a reference to images.size, so the pager reads it lazily; with
    // an empty list the pager has no pages and the indicator below is skipped.
    val pagerState = rememberPagerState(pageCount = info.images::size)
    // This spacer is emitted outside the Column into the caller's layout, so it only sits above
    // the card when the caller stacks its children vertically.
    SpacerHeight(MaterialTheme.dimens.dp16)

    // Padding comes before clickable, shadow and background, so the tap area, shadow and white
    // rounded surface all end at the 16dp side margins, and taps in the margin do nothing.
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .fillMaxWidth()
            .noRippleClickable {
                intent.onRestaurantClick(info.id)
            }
            .shadow(
                elevation = MaterialTheme.dimens.dp2,
                shape = RoundedCornerShape(MaterialTheme.dimens.dp10),
                ambientColor = Color.White,
                spotColor = Color.Black,
            )
            .background(
                color = lightsWhite,
                shape = RoundedCornerShape(MaterialTheme.dimens.dp10),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // `it` is the page index, which stays within info.images because the page count is
                // that list's size.
                GuruImageGlideLoader(
                    modifier = Modifier
                        .height(MaterialTheme.dimens.dp220)
                        .fillMaxWidth(),
                    model = info.images[it],
                    scale = ContentScale.Crop
                )
            }
            // Page indicator: one bar per image, the current page's bar fully opaque
            if (pagerState.pageCount > 1) {
                // A single image gets no indicator, since one bar would carry no position
                // information.
                val pageCount = pagerState.pageCount
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(MaterialTheme.dimens.dp8)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Weights are relative shares of the row width, so with 4 images each bar gets
                    // 0.25 of it.
                    val weight = 1.0f / pageCount
                    for (i in 0 until pageCount) {
                        // For example, on the third of four pages the bar with i == 2 is fully
                        // opaque and the other three are drawn at 0.7 alpha.
                        val color = if (i == pagerState.currentPage) {
                            lightsWhite.copy(alpha = 1f)
                        } else {
                            lightsWhite.copy(alpha = 0.7f)
                        }
                        Row(
                            modifier = Modifier
                                .weight(weight),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Box(
                                modifier = Modifier
                                    .height(MaterialTheme.dimens.dp2)
                                    .fillMaxWidth()
                                    .background(color)
                            )
                            SpacerWidth(MaterialTheme.dimens.dp10)
                        }
                    }
                }
            }
            // Declared after the pager inside the same Box, so the button is drawn on top of the
            // images at the top-right corner.
            Image(
                painter = painterResource(
                    if (info.isInWishList.value) {
                        R.drawable.ic_favorite_in_wishlist_round
                    } else {
                        R.drawable.ic_favorite_round
                    }
                ),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(MaterialTheme.dimens.dp10)
                    .clip(CircleShape)
                    .clickable {
                        // This inner clickable takes the tap, so pressing the heart toggles the
                        // wishlist without also firing the card's onRestaurantClick. Clipping to a
                        // circle first keeps its ripple round, unlike the card, which uses no
                        // ripple.
                        intent.onRestaurantChangeWishListClick(info.id)
                    },
                contentDescription = null,
            )
        }

        SpacerHeight(MaterialTheme.dimens.dp16)

        Text(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp10),
            color = darkGrey,
            style = typography.titleAkrobatH4,
            text = info.name
        )

        SpacerHeight(MaterialTheme.dimens.dp16)

        Text(
            modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp10),
            color = grey_65,
            style = typography.bodyMnormalRoboto,
            text = info.rank
        )

        SpacerHeight(MaterialTheme.dimens.dp10)

        Row(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp10)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified leaves the drawable's own colors instead of tinting it with the
            // content color.
            Icon(
                painter = painterResource(id = R.drawable.ic_location),
                contentDescription = null,
                tint = Color.Unspecified,
            )

            SpacerWidth(MaterialTheme.dimens.dp8)
            Text(
                color = darkGrey,
                style = typography.bodyMnormalRoboto,
                text = info.address
            )
        }

        SpacerHeight(MaterialTheme.dimens.dp10)

        // isNotBlank also hides hours that are only whitespace; in that case the trailing 18dp
        // spacer is dropped as well, so the card ends after the 10dp spacer above.
        if (info.workTime.isNotBlank()) {
            Text(
                modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp10),
                color = color204,
                style = typography.bodyLnormalRoboto,
                text = info.workTime
            )

            SpacerHeight(MaterialTheme.dimens.dp18)
        }
    }
}
