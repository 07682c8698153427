/*
 * Models which bottom sheet the places screen shows and what each filter sheet currently holds, as
 * one Serializable sealed hierarchy. Every subclass feeds its own string resource, selection flag
 * and visibility into the shared constructor, so code holding the base type can read
 * filterNameRes, selected and isVisible without casting. Subclasses that declare selectedTitle or
 * selectedCount as constructor properties replace the base values through open-property
 * overriding, and the rest keep the base defaults. Because they are data classes, states are
 * changed with copy and compared by value.
 */
package restaurant.guru.presentation.screens.places.state

import androidx.annotation.StringRes
import java.io.Serializable
import restaurant.guru.R

/**
 * filterNameRes is 0 for the sheets that are not filters (None, map help, map settings, sorting),
 * so callers must check it before resolving it as a string. selectedCount defaults to
 * Int.MIN_VALUE rather than 0, which keeps an unset count apart from a real count of zero.
 */
sealed class PlacesBottomSheetState(
    @StringRes val filterNameRes: Int,
    open val selected: Boolean,
    open val isVisible: Boolean,
    open val selectedTitle: String = "",
    open val selectedCount: Int = Int.MIN_VALUE,
) : Serializable {
    /**
     * Placeholder state with no sheet content. Like every other state, it is hidden unless
     * isVisible is passed as true.
     */
    data class None(
        override val isVisible: Boolean = false,
    ) : PlacesBottomSheetState(
        filterNameRes = 0,
        selected = false,
        isVisible = isVisible,
    )

    data class MapHelpBottomSheetState(
        override val isVisible: Boolean = false,
    ) : PlacesBottomSheetState(
        filterNameRes = 0,
        selected = false,
        isVisible = isVisible,
    )

    data class MapSettingsBottomSheetState(
        override val isVisible: Boolean = false,
    ) : PlacesBottomSheetState(
        filterNameRes = 0,
        selected = false,
        isVisible = isVisible,
    )

    /**
     * selectedTitle is a subclass property that overrides the base one. It is therefore readable
     * through the base type even though it is never passed to the super constructor.
     */
    data class PriceFilterBottomSheetState(
        override val selected: Boolean,
        override val isVisible: Boolean = false,
        override val selectedTitle: String = "",
    ) : PlacesBottomSheetState(
        filterNameRes = R.string.restaurants_filter_price,
        selected = selected,
        isVisible = isVisible,
    )

    data class EstablishmentFilterBottomSheetState(
        override val selected: Boolean,
        override val isVisible: Boolean = false,
        override val selectedTitle: String = "",
    ) : PlacesBottomSheetState(
        filterNameRes = R.string.restaurants_filter_establishment,
        selected = selected,
        isVisible = isVisible,
    )

    data class CollectionsFilterBottomSheetState(
        override val selected: Boolean,
        override val isVisible: Boolean = false,
        override val selectedTitle: String = "",
    ) : PlacesBottomSheetState(
        filterNameRes = R.string.restaurants_filter_collections,
        selected = selected,
        isVisible = isVisible,
    )

    /**
     * Holds both a literal selectedTitle and a selectedTitleRes with no default. Every
     * construction must therefore supply a string resource id.
     */
    data class DistanceFilterBottomSheetState(
        override val selected: Boolean,
        override val isVisible: Boolean = false,
        override val selectedTitle: String = "",
        @StringRes val selectedTitleRes: Int,
    ) : PlacesBottomSheetState(
        filterNameRes = R.string.restaurants_filter_distance,
        selected = selected,
        isVisible = isVisible,
    )

    /**
     * Stores its selection as three indices instead of a title. selectedTitle and selectedCount
     * fall back to the base defaults, an empty string and Int.MIN_VALUE.
     */
    data class WorkTimeFilterBottomSheetState(
        override val selected: Boolean,
        override val isVisible: Boolean = false,
        val startTimeIndex: Int,
        val endTimeIndex: Int,
        val dayIndex: Int,
    ) : PlacesBottomSheetState(
        filterNameRes = R.string.restaurants_filter_work_time,
        selected = selected,
        isVisible = isVisible,
    )

    /**
     * This state and the next three are the only ones that override selectedCount. Every other
     * state reports Int.MIN_VALUE for it.
     */
    data class BeveragesFilterBottomSheetState(
        override val selected: Boolean,
        override val isVisible: Boolean = false,
        override val selectedTitle: String = "",
        override val selectedCount: Int = Int.MIN_VALUE,
    ) : PlacesBottomSheetState(
        filterNameRes = R.string.restaurants_filter_beverages,
        selected = selected,
        isVisible = isVisible,
    )

    data class DishesFilterBottomSheetState(
        override val selected: Boolean,
        override val isVisible: Boolean = false,
        override val selectedTitle: String = "",
        override val selectedCount: Int = Int.MIN_VALUE,
    ) : PlacesBottomSheetState(
        filterNameRes = R.string.restaurants_filter_dishes,
        selected = selected,
        isVisible = isVisible,
    )

    data class FeaturesFilterBottomSheetState(
        override val selected: Boolean,
        override val isVisible: Boolean = false,
        override val selectedTitle: String = "",
        override val selectedCount: Int = Int.MIN_VALUE,
    ) : PlacesBottomSheetState(
        filterNameRes = R.string.restaurants_filter_features,
        selected = selected,
        isVisible = isVisible,
    )

    data class KitchenFilterBottomSheetState(
        override val selected: Boolean,
        override val isVisible: Boolean = false,
        override val selectedTitle: String = "",
        override val selectedCount: Int = Int.MIN_VALUE,
    ) : PlacesBottomSheetState(
        filterNameRes = R.string.restaurants_filter_kitchen,
        selected = selected,
        isVisible = isVisible,
    )

    /**
     * Like None and the two map sheets, sorting passes filterNameRes 0 and is never selected.
     */
    data class SortingBottomSheetState(
        override val isVisible: Boolean = false,
    ) : PlacesBottomSheetState(
        filterNameRes = 0,
        selected = false,
        isVisible = isVisible,
    )

}
