/*
 * Builds the article map screen from a toolbar, a native map view hosted in Compose, and overlay
 * buttons, and sends every user action to screen.store. When the map view delivers its map,
 * onMapFetched wipes it, stores it in the shared map ref, sets the loaded flag to true and draws
 * markers from screen.state. A tap on a marker whose tag is a String passes that string to the
 * store as a guid. The map ref and loaded flag come from the caller, so code outside this file can
 * see the map once it has been fetched.
 */
package restaurant.guru.presentation.screens.articles.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import common.map.MapViewImpl
import kotlin.jvm.internal.Ref
import restaurant.guru.R
import restaurant.guru.common.map.GuruMap
import restaurant.guru.common.map.GuruMarkerOption
import restaurant.guru.location.domain.model.isValid
import restaurant.guru.presentation.screens.articles.composable.ArticleToolbar
import restaurant.guru.presentation.screens.map.ActionsMapBottomSheetState

@Composable
internal fun ArticleMapContent(
    screen: ArticleMapScreen,
    map: Ref.ObjectRef<GuruMap?>,
    mapLoadedDelegate: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        ArticleToolbar(screen.state.title) {
            screen.store.onBackClick()
        }
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The factory runs the view's create, start and resume calls in order, and onRelease
            // undoes them in reverse, so the view stays active only while it is in the
            // composition; update asks for the map again on each pass, and onMapFetched redraws it
            // each time.
            AndroidView(
                modifier = Modifier.matchParentSize(),
                factory = {
                    with(MapViewImpl(it)) {
                        onCreate(null)
                        onStart()
                        onResume()
                        this
                    }
                },
                update = {
                    it.fetchMapAsync { guruMap ->
                        onMapFetched(map, screen, mapLoadedDelegate, guruMap)
                    }
                },
                onRelease = {
                    it.onPause()
                    it.onStop()
                    it.onDestroy()
                }
            )

            // The location button shows only when a location exists and passes isValid, which is
            // the same check used before the user pin is drawn.
            val hasMyLocation = screen.state.userLocation != null &&
                    screen.state.userLocation?.isValid() == true

            MapActionsButtons(
                scope = this, showLocationButton = hasMyLocation,
                onQuestionClick = {
                    screen.store.showBottomSheet(ActionsMapBottomSheetState.MapHelpBottomSheetState)
                },
                onLayerClick = {
                    screen.store.showBottomSheet(ActionsMapBottomSheetState.MapSettingsBottomSheetState)
                },
                onLocationClick = {
                    screen.store.onShowMyLocationClick()
                }
            )
        }
    }
}

/**
 * Resets the fetched map, marks it as loaded and draws the article markers
 * plus, when known, the user's own position.
 */
private fun onMapFetched(
    map: Ref.ObjectRef<GuruMap?>,
    screen: ArticleMapScreen,
    mapLoadedDelegate: MutableState<Boolean>,
    it: GuruMap
) {
    // The map is cleared first because update can deliver the same map more than once; without
    // this, each pass would add the markers again on top of the old ones.
    it.clear()
    mapLoadedDelegate.value = true
    // Publishing the map through the ref lets callers that share it act on the live map after this
    // callback.
    map.element = it
    it.setOnMarkerClickListener { marker ->
        (marker.markerTag as? String)?.let { guid ->
            screen.store.onMarkerClick(guid)
        }
        // Markers whose tag is not a String are ignored, and the listener returns false for every
        // marker.
        false
    }

    screen.state.markers.forEach { marker ->
        it.addMarker(marker)
    }

    screen.state.userLocation?.let { location ->
        if (location.isValid())
            // The user pin gets zIndex 3f so it can draw above article markers that have a lower
            // zIndex.
            it.addMarker(
                GuruMarkerOption(
                    icon = R.drawable.ic_map_user_pin,
                    position = location,
                    zIndex = 3f
                )
            )
    }
}
