/*
 * Models each filter group of the places screen as a subtype of one sealed, serializable class, so
 * the groups can be held together and handled alike. Every group turns its state into three
 * things: a PlacesBottomSheetState for its sheet row, a map of query parameters from filter(), and
 * its option list from filters(). The list-based groups keep their chosen options in the shared
 * mutable selectedList, which their init blocks seed from each option's isSelected flag. clone()
 * builds a fresh instance, re-sorting options and adding selectedList entries by hand, because a
 * data class copy does not carry a body property. reset() returns a new instance rather than
 * changing the current one.
 */
package restaurant.guru.presentation.screens.filters.models

import java.io.Serializable
import restaurant.guru.R
import restaurant.guru.domain.entity.Filter
import restaurant.guru.domain.entity.Sort
import restaurant.guru.domain.entity.copyFilter
import restaurant.guru.presentation.screens.filters.all.compose.PriceFilterSelector
import restaurant.guru.presentation.screens.filters.all.compose.TimeFilterSelector
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState

/**
 * Filters model
 *
 * @property key filter key
 */
sealed class PlacesFilters(val key: String) : Serializable {

    /**
     * Declared in the class body, so it is not part of a subtype's equals, hashCode, toString or
     * copy; every new instance starts with an empty list and holds only what its init block or a
     * caller adds.
     */
    val selectedList: MutableList<Filter> = mutableListOf()

    /**
     * Create BottomSheetState
     *
     * @return BottomSheetState
     */
    abstract fun bottomSheet(): PlacesBottomSheetState

    /**
     * Join selectedList for query
     *
     * @return Map<String, String> key->value
     */
    fun joinQuery(): Map<String, String> {
        // takeIf turns an empty selection into null, and orEmpty then yields an empty map, so a
        // group with nothing chosen adds no query parameters.
        return selectedList.takeIf { it.isNotEmpty() }?.run {
            // Groups chosen options by their own key and joins their ids with commas in selection
            // order; for example, options with key "cuisines" and ids "3" then "7" give
            // {"cuisines" to "3,7"}.
            groupBy { it.key }.mapValues { it.value.joinToString(",") { it.id } }
        }.orEmpty()
    }

    /**
     * Get filter query
     *
     * @return Map<String, String> key->value
     */
    abstract fun filter(): Map<String, String>

    /** Distance model */
    data class Distance(
        val selected: DistanceFilter = DistanceFilter.None(),
        val unit: String = "",
    ) : PlacesFilters(DISTANCE_KEY), Serializable {

        // Builds the distance row. The title is empty for a user point or a missing radius;
        // otherwise it is the radius value and unit, e.g. radiusValue 5 with unit "km" gives "5
        // km".
        override fun bottomSheet(): PlacesBottomSheetState {
            val selectedDescription = when {
                selected is DistanceFilter.UserPoint -> ""
                selected.radius == null -> ""
                else -> "${selected.radius?.radiusValue} $unit"
            }
            return PlacesBottomSheetState.DistanceFilterBottomSheetState(
                selected = isSelected(),
                selectedTitle = selectedDescription,
                selectedTitleRes = if (selected is DistanceFilter.UserPoint) {
                    // A user point is shown through this string resource instead of the title; any
                    // other selection passes Int.MIN_VALUE in place of a resource id.
                    R.string.restaurants_filters_user_point
                } else {
                    Int.MIN_VALUE
                }
            )
        }

        // Delegates to the selected DistanceFilter, so the query depends only on the chosen
        // distance variant.
        override fun filter(): Map<String, String> {
            return selected.filter()
        }

        // Distance has no option list; its choice lives in selected.
        override fun filters(): List<Filter> = emptyList()

        // Compares against a newly built None, so the result rests on DistanceFilter equality.
        private fun isSelected() = selected != DistanceFilter.None()

        // copy keeps selected and unit but leaves selectedList empty, so the current entries are
        // added to the clone afterwards.
        override fun clone() = copy(selected = selected).also { clone ->
            clone.selectedList.addAll(selectedList)
        }

        // Keeps the unit and takes the radius-reset form of the current selection; selectedList is
        // not carried over.
        override fun reset() = Distance(selected.resetRadius(), unit)
    }

    /** Ratings model */
    data class Ratings(
        val selected: Boolean
    ) : PlacesFilters(RATINGS_KEY) {

        override fun bottomSheet(): PlacesBottomSheetState = PlacesBottomSheetState.None()

        /**
         * Sets the sort order rather than a filter: true sends CommonRating, false sends
         * SmartRating, under the "sorting" parameter instead of RATINGS_KEY.
         */
        override fun filter(): Map<String, String> {
            val sort = when (selected) {
                true -> Sort.CommonRating
                false -> Sort.SmartRating
            }
            return mapOf("sorting" to sort.sortId)
        }

        override fun filters(): List<Filter> = emptyList()

        /**
         * Only the flag is copied; selectedList starts empty in the clone.
         */
        override fun clone() = copy(selected = selected)

        /**
         * A reset rating falls back to the SmartRating sort in filter().
         */
        override fun reset() = copy(selected = false)
    }

    /** Time model */
    data class Time(
        val selected: TimeFilterSelector = TimeFilterSelector.Any,
    ) : PlacesFilters(TIME_KEY) {

        override fun bottomSheet(): PlacesBottomSheetState {
            // Only a Current selector has start hour, end hour and day indices; any other
            // selector, including Any, fills all three with -1.
            val (startHour, endHour, day) = when (selected) {
                is TimeFilterSelector.Current -> {
                    Triple(
                        selected.startHourIndex,
                        selected.endHourIndex,
                        selected.dayIndex,
                    )
                }
                else -> Triple(
                    /* First= */-1,
                    /* Second= */-1,
                    /* Third= */-1,
                )
            }
            return PlacesBottomSheetState.WorkTimeFilterBottomSheetState(
                selected = isSelected(),
                startTimeIndex = startHour,
                endTimeIndex = endHour,
                dayIndex = day
            )
        }

        /**
         * Delegates to the selector, so the query depends only on the chosen time variant.
         */
        override fun filter(): Map<String, String> {
            return selected.filter()
        }

        override fun filters(): List<Filter> = emptyList()

        /**
         * Any means no time restriction, so every other selector marks the row as selected.
         */
        private fun isSelected() = selected != TimeFilterSelector.Any

        /**
         * As in Distance, copy leaves selectedList empty, so entries are added after copying.
         */
        override fun clone() = copy(selected = selected).also { clone ->
            clone.selectedList.addAll(selectedList)
        }

        /**
         * A fresh Time with the default Any selector.
         */
        override fun reset() = Time()
    }

    /** Types model */
    data class Types(
        val filters: List<Filter.FilterTypes>,
    ) : PlacesFilters(TYPES_KEY) {

        /**
         * Runs on every construction, including copy, so selectedList first holds the options
         * flagged in the list passed in, before any caller adds more.
         */
        init {
            selectedList += filters.filter { it.isSelected }
        }

        /**
         * The title is the name of the first chosen type, or empty when nothing is chosen.
         */
        override fun bottomSheet(): PlacesBottomSheetState {
            return PlacesBottomSheetState.EstablishmentFilterBottomSheetState(
                selected = isSelected(),
                selectedTitle = selectedList.firstOrNull()?.name.orEmpty()
            )
        }

        override fun filter(): Map<String, String> = joinQuery()

        override fun filters(): List<Filter.FilterTypes> = filters

        private fun isSelected() = selectedList.isNotEmpty()

        override fun clone(): Types {
            // With nothing selected, options are sorted by level alone; an empty option list also
            // falls through to ifEmpty and stays empty.
            val list = filters.takeIf { selectedList.isEmpty() }?.sortedBy { it.level }
                .orEmpty()
                .ifEmpty {
                    // Selected options come first, since false sorts before true on the negated
                    // contains key, then by level; e.g. A(level 2, selected), B(level 1), C(level
                    // 0) gives A, C, B.
                    filters.sortedWith(compareBy({ !selectedList.contains(it) }, { it.level }))
                }
            // copy reruns init, which seeds selectedList from the flags, and then the current
            // entries are appended.
            return copy(filters = list).also { clone -> clone.selectedList.addAll(selectedList) }
        }

        override fun reset(): Types {
            // Flags only the first option, e.g. three options become true, false, false; clearing
            // afterwards drops the entry init seeded, so the first option is marked while
            // selectedList stays empty.
            return Types(
                filters.mapIndexed { index, filterTypes ->
                    filterTypes.copy(isSelected = index == 0)
                }
            ).also { it.selectedList.clear() }
        }
    }

    /** Grid model */
    data class Grid(
        val grid: String,
    ) : PlacesFilters(GRID_KEY) {

        /**
         * Grid has neither a sheet row nor an option list.
         */
        override fun bottomSheet(): PlacesBottomSheetState = PlacesBottomSheetState.None()

        override fun filters(): List<Filter> = emptyList()

        /**
         * Grid adds nothing to selectedList itself, so this returns only entries placed there by
         * callers, else an empty map.
         */
        override fun filter(): Map<String, String> = joinQuery()

        override fun clone(): Grid {
            // Built from the grid value alone, so selectedList starts empty.
            return Grid(grid)
        }

        override fun reset(): Grid {
            // Empties the grid value on a copy.
            return copy(grid = "")
        }
    }

    /** Beverages model */
    data class Beverages(
        val filters: List<Filter.FilterDrinks>,
    ) : PlacesFilters(BEVERAGES_KEY) {

        init {
            // Same seeding as Types: flagged drinks become the initial selection.
            selectedList += filters.filter { it.isSelected }
        }

        override fun bottomSheet(): PlacesBottomSheetState {
            // Besides the first chosen name, the row shows how many drinks are chosen.
            return PlacesBottomSheetState.BeveragesFilterBottomSheetState(
                selected = isSelected(),
                selectedTitle = selectedList.firstOrNull()?.name.orEmpty(),
                selectedCount = selectedList.size,
            )
        }

        override fun filter(): Map<String, String> {
            return joinQuery()
        }

        override fun filters(): List<Filter.FilterDrinks> = filters

        private fun isSelected() = selectedList.isNotEmpty()

        override fun clone(): Beverages {
            // Same ordering as Types.clone: with a selection, chosen drinks come first, then by
            // level; without one, by level only.
            val list = filters.takeIf { selectedList.isEmpty() }
                ?.sortedBy { it.level }
                .orEmpty()
                .ifEmpty {
                    filters.sortedWith(compareBy({ !selectedList.contains(it) }, { it.level }))
                }
            return copy(filters = list).also { clone ->
                clone.selectedList.addAll(selectedList)
            }
        }

        override fun reset(): Beverages {
            // Every drink is unflagged, so init seeds nothing and the clear leaves selectedList
            // empty.
            return Beverages(filters.map { it.copy(isSelected = false) })
                .also { it.selectedList.clear() }
        }
    }

    /** Events model */
    data class Events(
        val selected: Boolean
    ) : PlacesFilters(EVENTS_KEY) {

        override fun bottomSheet(): PlacesBottomSheetState = PlacesBottomSheetState.None()

        /**
         * Events adds no query parameters, whatever selected holds.
         */
        override fun filter(): Map<String, String> = emptyMap()

        override fun filters(): List<Filter> = emptyList()

        override fun clone() = copy(selected = selected)

        override fun reset() = copy(selected = false)
    }

    /** Features model */
    data class Features(
        val filters: List<Filter>,
    ) : PlacesFilters(FEATURES_KEY) {

        init {
            // Options are typed as plain Filter, so any Filter subtype with its flag set is seeded
            // here.
            selectedList += filters.filter { it.isSelected }
        }

        override fun bottomSheet(): PlacesBottomSheetState {
            // The row shows the first chosen feature name and the number chosen.
            return PlacesBottomSheetState.FeaturesFilterBottomSheetState(
                selected = isSelected(),
                selectedTitle = selectedList.firstOrNull()?.name.orEmpty(),
                selectedCount = selectedList.size,
            )
        }

        override fun filter() = joinQuery()

        override fun filters(): List<Filter> = filters

        private fun isSelected() = selectedList.isNotEmpty()

        override fun clone(): Features {
            // Chosen features first, then by level; with no selection, by level only.
            val list = filters.takeIf { selectedList.isEmpty() }
                ?.sortedBy { it.level }
                .orEmpty()
                .ifEmpty {
                    filters.sortedWith(compareBy({ !selectedList.contains(it) }, { it.level }))
                }
            return copy(filters = list).also { clone ->
                clone.selectedList.addAll(selectedList)
            }
        }

        /**
         * Clears flags through copyFilter, which works on the general Filter type of this list.
         */
        override fun reset() = Features(
            filters.map { filter ->
                filter.copyFilter(isSelected = false)
            }
        ).also { it.selectedList.clear() }
    }

    /** Kitchens models */
    data class Kitchen(
        val filters: List<Filter.FilterCuisines>,
    ) : PlacesFilters(CUISINES_KEY) {

        init {
            // Flagged cuisines become the initial selection.
            selectedList += filters.filter { it.isSelected }
        }

        override fun bottomSheet(): PlacesBottomSheetState {
            return PlacesBottomSheetState.KitchenFilterBottomSheetState(
                selected = isSelected(),
                selectedTitle = selectedList.firstOrNull()?.name.orEmpty(),
                selectedCount = selectedList.size,
            )
        }

        override fun filter() = joinQuery()

        override fun filters(): List<Filter.FilterCuisines> = filters

        private fun isSelected() = selectedList.isNotEmpty()

        override fun clone(): Kitchen {
            // Same ordering rule as the other list groups, written inline inside copy.
            return copy(
                filters = filters.takeIf { selectedList.isEmpty() }
                    ?.sortedBy { it.level }
                    .orEmpty()
                    .ifEmpty {
                        filters.sortedWith(
                            compareBy({ !selectedList.contains(it) }, { it.level })
                        )
                    }
            ).also { clone ->
                clone.selectedList.addAll(selectedList)
            }
        }

        /**
         * All cuisines are unflagged, so the rebuilt instance starts with an empty selection.
         */
        override fun reset() = Kitchen(filters.map { it.copy(isSelected = false) })
            .also { it.selectedList.clear() }
    }

    /** Dishes models */
    data class Dishes(
        val filters: List<Filter.FilterMeals>,
        val hidden: List<String>,
    ) : PlacesFilters(DISHES_KEY) {

        init {
            // Flagged meals become the initial selection; hidden plays no part in it.
            selectedList += filters.filter { it.isSelected }
        }

        override fun bottomSheet(): PlacesBottomSheetState {
            return PlacesBottomSheetState.DishesFilterBottomSheetState(
                selected = isSelected(),
                selectedTitle = selectedList.firstOrNull()?.name.orEmpty(),
                selectedCount = selectedList.size,
            )
        }

        override fun filter(): Map<String, String> {
            // Returns a mutable copy of the joined query, typed as a read-only Map.
            return joinQuery().toMutableMap()
        }

        override fun filters(): List<Filter.FilterMeals> = filters

        private fun isSelected() = selectedList.isNotEmpty()

        override fun clone(): Dishes {
            // Passes the re-sorted meals and the unchanged hidden list positionally to copy.
            return copy(
                filters.takeIf { selectedList.isEmpty() }
                    ?.sortedBy { it.level }
                    .orEmpty()
                    .ifEmpty {
                        filters.sortedWith(
                            compareBy({ !selectedList.contains(it) }, { it.level })
                        )
                    },
                hidden
            ).also { clone ->
                clone.selectedList.addAll(selectedList)
            }
        }

        override fun reset(): Dishes {
            // Unlike clone, reset also drops the hidden list.
            return Dishes(filters.map { it.copy(isSelected = false) }, emptyList())
                .also { it.selectedList.clear() }
        }
    }

    /** Price model */
    data class Price(
        val selected: List<PriceFilterSelector>,
    ) : PlacesFilters(PRICE_KEY) {

        override fun bottomSheet(): PlacesBottomSheetState {
            // The title lists chosen prices sorted by priceScore and joined with ", "; e.g. scores
            // "3" then "1" show the uiPriceScore of "1" first.
            return PlacesBottomSheetState.PriceFilterBottomSheetState(
                selected = isSelected(),
                selectedTitle = selected.sortedBy { it.priceScore }.joinToString(", ") { it.uiPriceScore },
            )
        }

        override fun filter(): Map<String, String> {
            // Sends the scores comma-separated under "price_score" in selection order, e.g. "3,1";
            // an empty selection gives an empty map.
            return selected.takeIf { it.isNotEmpty() }?.let {
                mapOf("price_score" to it.joinToString(",") { it.priceScore })
            }.orEmpty()
        }

        override fun filters(): List<Filter> = emptyList()

        /**
         * Price tracks its choice in selected, not in selectedList.
         */
        private fun isSelected() = selected.isNotEmpty()

        /**
         * copy leaves selectedList empty, so entries are added after copying.
         */
        override fun clone() = copy(selected = selected).also { clone ->
            clone.selectedList.addAll(selectedList)
        }

        /**
         * An empty selection list, so filter() returns an empty map.
         */
        override fun reset() = Price(emptyList())
    }

    /** Set model */
    data class Set(
        val filters: List<Filter>,
    ) : PlacesFilters(SET_KEY) {

        init {
            // Flagged options become the initial selection.
            selectedList += filters.filter { it.isSelected }
        }

        /**
         * Set has no sheet row; it only feeds its selection into the query.
         */
        override fun bottomSheet(): PlacesBottomSheetState = PlacesBottomSheetState.None()

        override fun filter(): Map<String, String> = joinQuery()

        override fun filters(): List<Filter> = filters

        override fun clone(): Set {
            // Chosen options first, then by level; with no selection, by level only.
            val list = filters.takeIf { selectedList.isEmpty() }
                ?.sortedBy { it.level }
                .orEmpty()
                .ifEmpty {
                    filters.sortedWith(compareBy({ !selectedList.contains(it) }, { it.level }))
                }
            return copy(filters = list).also { clone ->
                clone.selectedList.addAll(selectedList)
            }
        }

        // Returns a new instance with every option unflagged and an empty selection
        override fun reset(): Set = Set(
            filters.map { filter ->
                filter.copyFilter(isSelected = false)
            }
        ).also { it.selectedList.clear() }
    }

    /**
     * Get filters
     *
     * @return List<Filter>
     */
    abstract fun filters(): List<Filter>

    /**
     * Clone
     *
     * @return new PlacesFilters
     */
    abstract fun clone(): PlacesFilters

    /**
     * Reset filter
     *
     * @return reset PlacesFilters
     */
    abstract fun reset(): PlacesFilters

    /**
     * A copy holding newFilters as its filter list, e.g. the same filters re-sorted. Groups
     * without such a list (and Set, whose selection lives outside its constructor) return
     * themselves.
     */
    @Suppress("UNCHECKED_CAST")
    fun setNewFilters(newFilters: List<Filter>): PlacesFilters = when (this) {
        is Types -> copy(filters = newFilters as List<Filter.FilterTypes>)
        is Beverages -> copy(filters = newFilters as List<Filter.FilterDrinks>)
        is Features -> copy(filters = newFilters)
        is Kitchen -> copy(filters = newFilters as List<Filter.FilterCuisines>)
        is Dishes -> copy(filters = newFilters as List<Filter.FilterMeals>)
        else -> this
    }

    /**
     * Each key is passed to the base constructor by one subtype; PRICE_KEY equals the parameter
     * name that Price.filter sends.
     */
    companion object {

        const val DISTANCE_KEY = "distance"
        const val PRICE_KEY = "price_score"
        const val RATINGS_KEY = "ratings"
        const val EVENTS_KEY = "events"
        const val GRID_KEY = "grid"
        const val TIME_KEY = "time"
        const val FEATURES_KEY = "features"
        const val TYPES_KEY = "types"
        const val BEVERAGES_KEY = "beverages"
        const val CUISINES_KEY = "cuisines"
        const val DISHES_KEY = "dishes"
        const val SET_KEY = "set"
    }
}
