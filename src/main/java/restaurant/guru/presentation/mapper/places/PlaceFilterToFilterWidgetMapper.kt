/*
 * Turns a list of PlacesFilters into FilterWidget models, wrapping each filter's current selection
 * or options in a fresh Compose mutable state that the widget can change. invoke dispatches on the
 * filter's subtype to one private builder per kind and keeps input order. Unknown kinds and City
 * or Country distances yield null and are dropped, so the output can be shorter than the input.
 * Day names are read once at construction and hour labels are built once, and every time widget
 * shares them. List-based widgets show at most VISIBLE_IN_ALL_FILTERS options.
 */
package restaurant.guru.presentation.mapper.places

import androidx.compose.runtime.mutableStateOf
import java.util.Locale
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import restaurant.guru.R
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter
import restaurant.guru.presentation.screens.filters.all.models.FilterWidget
import restaurant.guru.presentation.screens.filters.all.models.RadiusFilterSelector
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.utils.resources.ResourceProvider

class PlaceFilterToFilterWidgetMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
) {
    /**
     * Read eagerly while the mapper is constructed, so the string array resource must be
     * resolvable at injection time.
     */
    private val days =
        resourceProvider.getStringArray(R.array.days_of_the_week_short).toImmutableList()
    /**
     * Gives 24 labels from 00:00 to 23:00; for example, index 9 gives "09:00". The %02d uses the
     * default locale's digits.
     */
    private val hours: ImmutableList<String> = List(24) {
        "%02d".format(Locale.getDefault(), it) + ":00"
    }.toImmutableList()

    operator fun invoke(filters: List<PlacesFilters>): ImmutableList<FilterWidget> {
        // Nulls from the else branch and from toDistanceFilterWidget are removed here.
        return filters.mapNotNull {
            when (it) {
                is PlacesFilters.Beverages -> toDrinksFilterWidget(it)
                is PlacesFilters.Dishes -> toMealFilterWidget(it)
                is PlacesFilters.Features -> toFeaturesFilterWidget(it)
                is PlacesFilters.Kitchen -> toKitchenFilterWidget(it)
                is PlacesFilters.Price -> toPriceFilterWidget(it)
                is PlacesFilters.Types -> toTypesFilterWidget(it)
                is PlacesFilters.Time -> toTimeFilterWidget(it)
                is PlacesFilters.Ratings -> toRatingFilterWidget(it)
                is PlacesFilters.Distance -> toDistanceFilterWidget(it)
                else -> null
            }
        }.toImmutableList()
    }

    /**
     * The same hours list serves as both start and end choices. The state is created on every
     * call, so setting its value does not replace filter.selected.
     */
    private fun toTimeFilterWidget(filter: PlacesFilters.Time): FilterWidget.TimeWidgetInfo {
        return FilterWidget.TimeWidgetInfo(
            days = days,
            startHours = hours,
            endHour = hours,
            selectorState = mutableStateOf(filter.selected)
        )
    }

    private fun toPriceFilterWidget(filter: PlacesFilters.Price): FilterWidget.PriceWidgetInfo {
        return FilterWidget.PriceWidgetInfo(
            selectedSelectors = mutableStateOf(filter.selected.toImmutableList())
        )
    }

    /**
     * Keeps only the first VISIBLE_IN_ALL_FILTERS options: ten dishes give the first six, fewer
     * are kept whole, and none gives an empty list. The types, drinks, features and cuisines
     * builders below follow the same rule.
     */
    private fun toMealFilterWidget(filter: PlacesFilters.Dishes): FilterWidget.MealsWidgetInfo {
        return FilterWidget.MealsWidgetInfo(
            mealsState = mutableStateOf(
                filter.filters
                    .take(VISIBLE_IN_ALL_FILTERS)
                    .toImmutableList()
            )
        )
    }

    private fun toTypesFilterWidget(filter: PlacesFilters.Types): FilterWidget.TypesWidgetInfo {
        return FilterWidget.TypesWidgetInfo(
            typesState = mutableStateOf(
                filter.filters
                    .take(VISIBLE_IN_ALL_FILTERS)
                    .toImmutableList()
            )
        )
    }

    private fun toDrinksFilterWidget(filter: PlacesFilters.Beverages): FilterWidget.DrinksWidgetInfo {
        return FilterWidget.DrinksWidgetInfo(
            drinksState = mutableStateOf(filter.filters.take(VISIBLE_IN_ALL_FILTERS).toImmutableList())
        )
    }

    private fun toFeaturesFilterWidget(filter: PlacesFilters.Features): FilterWidget.FeaturesWidgetInfo {
        return FilterWidget.FeaturesWidgetInfo(
            featuresState = mutableStateOf(filter.filters.take(VISIBLE_IN_ALL_FILTERS).toImmutableList())
        )
    }

    private fun toKitchenFilterWidget(filter: PlacesFilters.Kitchen): FilterWidget.CuisinesWidgetInfo {
        return FilterWidget.CuisinesWidgetInfo(
            cuisinesState = mutableStateOf(filter.filters.take(VISIBLE_IN_ALL_FILTERS).toImmutableList())
        )
    }

    private fun toRatingFilterWidget(filter: PlacesFilters.Ratings): FilterWidget.RatingWidgetInfo {
        return FilterWidget.RatingWidgetInfo(
            selectorState = mutableStateOf(
                filter.selected
            )
        )
    }

    /**
     * Picks an icon and title for each kind. Metro, Mall and OtherLocation use their own names,
     * while UserPoint and MapPoint use resource strings. None and Island fall to else and get icon
     * -1 with an empty title.
     */
    private fun toDistanceFilterWidget(filter: PlacesFilters.Distance): FilterWidget.DistanceWidgetInfo? {
        val (icon, data) = when (val selected = filter.selected) {
            is DistanceFilter.Metro -> R.drawable.ic_filter_metro to selected.metroName
            is DistanceFilter.Mall -> R.drawable.ic_filter_mall to selected.mallName
            is DistanceFilter.OtherLocation -> R.drawable.ic_filter_location to selected.placeName
            is DistanceFilter.UserPoint -> R.drawable.ic_filter_user_point to resourceProvider.getString(
                R.string.restaurants_filters_user_point
            )

            is DistanceFilter.MapPoint -> R.drawable.ic_filter_map_point to resourceProvider.getString(
                R.string.restaurants_filters_smap_point
            )

            is DistanceFilter.City,
            is DistanceFilter.Country -> {
                // Returns from the whole function rather than from the when, so City and Country
                // produce no widget at all.
                return null
            }

            else -> {
                -1 to ""
            }
        }
        // A missing radius becomes RadiusNone. isSelectorEnable is true only for UserPoint and
        // MapPoint.
        return FilterWidget.DistanceWidgetInfo(
            selector = mutableStateOf(filter.selected.radius ?: RadiusFilterSelector.RadiusNone),
            unit = filter.unit,
            isSelectorEnable = filter.selected is DistanceFilter.UserPoint ||
                filter.selected is DistanceFilter.MapPoint,
            title = data,
            icon = icon
        )
    }

    companion object {
        /**
         * Caps the option lists built for dishes, types, beverages, features and kitchen.
         */
        private const val VISIBLE_IN_ALL_FILTERS = 6
    }
}
