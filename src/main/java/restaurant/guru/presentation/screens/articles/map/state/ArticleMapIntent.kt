/*
 * Declares what an article map screen can ask its logic to do: go back, show the user's location,
 * switch map type, react to markers and bottom sheets, and act on a restaurant by id.
 */
package restaurant.guru.presentation.screens.articles.map.state

import kotlinx.coroutines.flow.Flow

import restaurant.guru.common.map.AbstractMapView
import restaurant.guru.presentation.screens.map.ActionsMapBottomSheetState
import restaurant.guru.presentation.screens.places.compose.ActionsRestaurantWidgetIntent
import restaurant.guru.presentation.screens.places.models.PosUserWithOffset

interface ArticleMapIntent : ActionsRestaurantWidgetIntent {

    /**
     * A stream of PosUserWithOffset values that the screen collects, apart from the state.
     */
    val oneShotEventConsumer: Flow<PosUserWithOffset>

    fun onBackClick()
    fun onShowMyLocationClick()
    fun onMapTypeSelected(type: AbstractMapView.MapType)
    fun onMarkerClick(placeId: String)
    /**
     * Opens the actions sheet in the given state; onHideActionBottomSheet closes it and needs no
     * argument.
     */
    fun showBottomSheet(bottomSheetState: ActionsMapBottomSheetState)
    fun onHideActionBottomSheet()
    fun onRestaurantChangeWishListClick(id: String)
    fun onRestaurantClick(id: String)
    fun onShareRestaurantClick(id: String)
}
