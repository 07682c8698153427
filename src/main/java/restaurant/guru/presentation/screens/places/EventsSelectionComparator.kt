package restaurant.guru.presentation.screens.places

import kotlin.comparisons.compareValues

import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo

class EventsSelectionComparator(private val newItem: PlacesFilters.Events) :
    Comparator<PlaceFullWidgetInfo> {
    /**
     * False orders before true, so when newItem is selected promo places come first; otherwise
     * non-promo places do.
     */
    override fun compare(o1: PlaceFullWidgetInfo, o2: PlaceFullWidgetInfo): Int {
        val b1 = if (newItem.selected) o1.isPromo.not() else o1.isPromo
        val b2 = if (newItem.selected) o2.isPromo.not() else o2.isPromo
        return compareValues(b1, b2)
    }
}
