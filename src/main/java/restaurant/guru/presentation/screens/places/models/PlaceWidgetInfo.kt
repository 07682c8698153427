/*
 * True when the widget has a non-blank recommended title or body, or any recommended items.
 */
package restaurant.guru.presentation.screens.places.models

internal fun PlaceFullWidgetInfo.isRecommendedNotEmpty(): Boolean {
    return recommendedTitle.isNotBlank() ||
            recommendedItems.isNotEmpty() ||
            recommendedBody.isNotBlank()
}
