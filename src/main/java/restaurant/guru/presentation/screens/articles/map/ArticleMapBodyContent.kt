/*
 * Renders the content of the article map's bottom sheet: a handle icon, a small gap and then, when
 * the screen state holds a selected place, a restaurant widget. The sheet's collapsed flag chooses
 * between the compact and the full widget, so the content switches when the sheet moves. User
 * actions go to screen.store, each keyed by the place's placeId converted to a string.
 */
package restaurant.guru.presentation.screens.articles.map

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.presentation.screens.map.single_restaurant.composable.CollapsedInfoWidget
import restaurant.guru.presentation.screens.map.single_restaurant.composable.ExpandedRestaurantWidgetInfo
import restaurant.guru.ui.theme.LightsGrey
import restaurant.guru.ui.theme.LightsWhite
import restaurant.guru.ui.theme.dimens

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ColumnScope.ArticleMapBodyContent(
    screen: ArticleMapScreen,
    restaurantBottomSheetState: BottomSheetScaffoldState
) {

    // The height is capped at 600 dp, so the expanded widget cannot grow the sheet past that.
    Column(
        modifier = Modifier
            .heightIn(max = 600.dp)
            .fillMaxWidth()
            .background(LightsWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null contentDescription marks the handle as decorative, so accessibility services skip
        // it.
        Icon(
            painter = painterResource(id = R.drawable.ic_sheet_header),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 6.dp)
                .align(alignment = Alignment.CenterHorizontally),
            tint = LightsGrey
        )
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.dp8))

        // When no place is selected, only the handle and the spacer are drawn.
        screen.state.place?.let { place ->
            if (restaurantBottomSheetState.bottomSheetState.isCollapsed) {
                // The collapsed sheet shows the compact widget, which has only a click action to
                // open the restaurant.
                CollapsedInfoWidget(
                    info = place,
                    actionIntent = screen.store,
                    onPlaceClick = { screen.store.onRestaurantClick(place.placeId.toString()) }
                )
            } else {
                // The page count is read through a lambda from place.images.size, so a place with
                // no images gives a pager with zero pages.
                val pagerState = rememberPagerState(pageCount = { place.images.size })

                // The share, wish-list and click callbacks all pass the same string id to their
                // store methods.
                ExpandedRestaurantWidgetInfo(
                    info = place,
                    actionIntent = screen.store,
                    pagerState = pagerState,
                    onShare = { screen.store.onShareRestaurantClick(place.placeId.toString()) },
                    onFavorite = {
                        screen.store.onRestaurantChangeWishListClick(place.placeId.toString())
                    },
                    onPlaceClick = { screen.store.onRestaurantClick(place.placeId.toString()) }
                )
            }
        }
    }
}
