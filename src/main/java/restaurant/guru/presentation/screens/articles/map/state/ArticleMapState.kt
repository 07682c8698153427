/*
 * Holds the whole UI state of the article map screen in one data class, and its companion builds
 * the starting value. Plain fields are replaced through copy(). scrollPagerEvent and mapTypeState
 * are mutable holders that every copy shares, so pager scrolls and map type changes reach the
 * screen without a new state value.
 */
package restaurant.guru.presentation.screens.articles.map.state

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

import restaurant.guru.common.map.AbstractMapView
import restaurant.guru.common.map.GuruMarkerOption
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.map.ActionsMapBottomSheetState
import restaurant.guru.presentation.screens.places.models.GuruLatLng
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo

/**
 * place and userLocation stay null until they are known. center begins at 0.0, 0.0, which the map
 * shows until a real center is copied in.
 */
data class ArticleMapState(
    val resource: Resource<Unit>,
    val title: String,
    val markers: ImmutableList<GuruMarkerOption>,
    val center: GuruLatLng,
    val userLocation: Location?,
    val actionsBottomSheet: ActionsMapBottomSheetState,
    val place: PlaceFullWidgetInfo?,
    val scrollPagerEvent: Channel<Int>,
    val mapTypeState: MutableStateFlow<AbstractMapView.MapType>,
) {

    companion object {

        /**
         * Created anew on each read: every copy() of a returned value shares its rendezvous Channel
         * and MutableStateFlow, so a send suspends until a receiver takes it.
         */
        val INITiAL: ArticleMapState get() = ArticleMapState(
            resource = Resource.Loading,
            title = "",
            markers = persistentListOf(),
            center = GuruLatLng(0.0, 0.0),
            userLocation = null,
            actionsBottomSheet = ActionsMapBottomSheetState.None,
            place = null,
            scrollPagerEvent = Channel(),
            mapTypeState = MutableStateFlow(AbstractMapView.MapType.NORMAL)
        )
    }
}
