package restaurant.guru.presentation.screens.places.compose

import kotlin.jvm.internal.Ref
import restaurant.guru.common.map.GuruCameraUpdate
import restaurant.guru.common.map.GuruMap
import restaurant.guru.presentation.screens.places.models.MapWidgetInfo

private fun moveCameraToWidget(map: Ref.ObjectRef<GuruMap?>, widgetInfo: MapWidgetInfo) {
    // Nothing happens while map.element is null. Otherwise the widget's location and zoom are
    // used.
    map.element?.moveCamera(
        GuruCameraUpdate(
            widgetInfo.location,
            widgetInfo.zoom,
        ),
    )
}
