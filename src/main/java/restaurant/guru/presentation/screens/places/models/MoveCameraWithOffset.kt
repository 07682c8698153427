/*
 * Carries a camera target plus scroll offsets; zoom defaults to 15, matching
 * MapWidgetInfo.INITIAL.
 */
package restaurant.guru.presentation.screens.places.models

data class MoveCameraWithOffset(
    val zoom: Float = 15f,
    val tilt: Float = 0f,
    val bearing: Float = 0f,
    val latLng: GuruLatLng,
    val scrollX: Float,
    val scrollY: Float
)
