package restaurant.guru.presentation.screens.map.single_restaurant

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import common.map.MapViewImpl
import kotlin.jvm.internal.Ref
import restaurant.guru.common.map.GuruMap

/**
 * Map content of the single-restaurant sheet scaffold: the created map view and, once delivered,
 * its map are written into the holders, like the screen's own AndroidView does.
 */
internal fun MapViewContent(
    mView: Ref.ObjectRef<MapViewImpl>,
    map: Ref.ObjectRef<GuruMap>,
    screen: SingleRestaurantMapScreen,
): @Composable (PaddingValues) -> Unit = {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            MapViewImpl(context).also { view ->
                mView.element = view
                view.fetchMapAsync { guruMap ->
                    map.element = guruMap
                    // The store now signals the camera to centre on the place.
                    screen.store.cameraReady()
                }
            }
        }
    )
}
