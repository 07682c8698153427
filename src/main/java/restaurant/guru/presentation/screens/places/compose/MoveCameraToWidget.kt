package restaurant.guru.presentation.screens.places.compose

import restaurant.guru.common.map.GuruCameraUpdate
import restaurant.guru.common.map.GuruMap
import restaurant.guru.presentation.screens.places.models.MapWidgetInfo

internal fun moveCameraToWidget(map: GuruMap?, widgetInfo: MapWidgetInfo) {
    // Nothing happens while map is null. Otherwise the widget's location and zoom are
    // used.
    map?.moveCamera(
        GuruCameraUpdate(
            widgetInfo.location,
            widgetInfo.zoom,
        ),
    )
}
