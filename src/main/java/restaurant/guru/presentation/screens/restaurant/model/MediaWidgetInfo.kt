/*
 * Describes one media item, photo or not, with its pixel size, source agency and an optional
 * nested image of the same type.
 */
package restaurant.guru.presentation.screens.restaurant.model

data class MediaWidgetInfo(
    val id: String,
    val height: Int,
    val width: Int,
    val contentPath: String,
    val agency: String,
    val isPhoto: Boolean,
    val date: String = "",
    val title: String = "",
    val image: MediaWidgetInfo? = null,
)
