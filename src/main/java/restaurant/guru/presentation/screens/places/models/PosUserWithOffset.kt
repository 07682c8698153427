package restaurant.guru.presentation.screens.places.models

/**
 * Состояние позиции пользователя на экране.
 * @property zoom - уровень zoom в Google Maps
 * @property tilt - угол наклона камеры в Google Maps
 * @property bearing - направление (поворот) камеры в Google Maps
 * @property latLng - координаты позиции
 * @property scrollX - смещение экрана по оси X
 * @property scrollY - смещение экрана по оси Y
 */
data class PosUserWithOffset(
    val zoom: Float = 15F,
    val tilt: Float = 0F,
    val bearing: Float = 0F,
    val latLng: GuruLatLng,
    val scrollX: Float,
    val scrollY: Float
)
