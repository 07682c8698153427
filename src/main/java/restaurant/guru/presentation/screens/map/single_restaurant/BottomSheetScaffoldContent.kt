/*
 * Builds the single-restaurant map screen as a bottom-sheet scaffold. The map fills the body
 * through MapViewContent, the sheet shows the screen's current place, and a centred button sits
 * over it. The class is a callable object, so it can be passed anywhere a @Composable () -> Unit
 * is expected. The sheet's look follows scaffoldBottomSheetState, which is read during
 * composition, so changing it recomposes the header and spacing. User actions go to screen.store,
 * and the map view and map Refs are passed through as given to MapViewContent.
 */
package restaurant.guru.presentation.screens.map.single_restaurant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import common.map.MapViewImpl

import kotlin.jvm.internal.Ref

import restaurant.guru.R
import restaurant.guru.common.map.GuruMap
import restaurant.guru.presentation.screens.map.single_restaurant.composable.PlaceItem
import restaurant.guru.presentation.screens.places.models.MapBottomSheetState
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsGrey
import restaurant.guru.ui.theme.lightsWhite

/**
 * rounded sets the radius of only the two top corners of the sheet; the bottom corners stay square
 * at 0.dp.
 */
class BottomSheetScaffoldContent(
    private val rounded: Dp,
    private val scaffoldState: BottomSheetScaffoldState,
    private val screen: SingleRestaurantMapScreen,
    private val scaffoldBottomSheetState: MutableState<MapBottomSheetState>,
    private val mView: Ref.ObjectRef<MapViewImpl>,
    private val map: Ref.ObjectRef<GuruMap>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BottomSheetScaffold(
            scaffoldState = scaffoldState,
            sheetContent = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(lightsWhite),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only the Expanded value picks the expanded header drawable; every other
                    // MapBottomSheetState value falls back to the collapsed one. A null
                    // contentDescription leaves the icon out of accessibility services.
                    Icon(
                        painter = painterResource(
                            id = if (scaffoldBottomSheetState.value == MapBottomSheetState.Expanded)
                                R.drawable.ic_sheet_header
                            else
                                R.drawable.ic_sheet_header_collapsed
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .align(Alignment.CenterHorizontally),
                        tint = lightsGrey
                    )

                    // Adds the extra 8dp gap under the header only when the sheet is expanded, so
                    // a collapsed sheet stays tighter within the 200dp peek height.
                    if (scaffoldBottomSheetState.value == MapBottomSheetState.Expanded)
                        SpacerHeight(MaterialTheme.dimens.dp8)

                    // The place is read again on each composition; when it is null, the sheet
                    // shows only the header.
                    val place = screen.state.place

                    place?.let {
                        // remember keyed on screen keeps the share and back lambdas the same
                        // across recompositions. The favourite lambda is also keyed on place, so a
                        // new place yields a lambda with the new placeId rather than a stale one.
                        // RestaurantWidgetActions is built again on every recomposition.
                        PlaceItem(
                            scaffoldBottomSheetState = scaffoldBottomSheetState.value,
                            actionWidgetIntent = RestaurantWidgetActions(screen, place),
                            onShare = remember(screen) {
                                { screen.store.onShareClick() }
                            },
                            onFavorite = remember(screen, place) {
                                { screen.store.onWishlistClick(place.placeId) }
                            },
                            onPlaceClick = remember(screen) {
                                { screen.store.onBackClick() }
                            },
                            data = place
                        )
                    }
                }
            },
            sheetPeekHeight = 200.dp,
            sheetShape = RoundedCornerShape(rounded, rounded, 0.dp, 0.dp),
            sheetElevation = 16.dp,
            // "Find" looks for similar restaurants around this one.
            floatingActionButton = {
                ExtendedFloatingActionButton(
                    text = { Text(stringResource(R.string.map_find)) },
                    onClick = { screen.store.onSearchSimilarClick() },
                    icon = { Icon(painterResource(R.drawable.ic_map_search), null, tint = Color.Unspecified) },
                    backgroundColor = lightsWhite
                )
            },
            floatingActionButtonPosition = FabPosition.Center,
            content = MapViewContent(mView, map, screen)
        )
    }
}
