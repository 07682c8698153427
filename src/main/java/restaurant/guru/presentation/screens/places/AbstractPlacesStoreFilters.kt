/*
 * Rebuilds the places screen state from a fresh list of filter groups inside an Orbit reducer. The
 * function pulls each group (dishes, kitchen, features, beverages, types, prices) out of the list
 * by its subtype and writes it into the matching widget info. The four text-searchable widgets
 * keep their current search text, which narrows the new entries by name prefix and then sorts
 * them. Types and prices are copied as they come. The whole list is also stored in `filters`, and
 * the map radius is derived from it.
 */
package restaurant.guru.presentation.screens.places

import kotlin.comparisons.compareBy
import kotlinx.collections.immutable.toImmutableList
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.domain.entity.Filter
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

/**
 * Runs inside `syntax.reduce`, so the state it builds replaces the current state in one step. If a
 * subtype is missing from `list`, `firstOrNull` plus `orEmpty()` leave that widget with an empty
 * collection.
 */
internal suspend fun AbstractPlacesStore.updateFilters(
    list: List<PlacesFilters>,
    syntax: SimpleSyntax<
        PlacesStoreState,
        CompositeEffect<*>,
        >,
) = syntax.reduce {
    // Runs before the copy below is built, within the same reduce block.
    updateTimeFilterWidgetInfo(list)

    // Every widget's current settings (search text, sort flag) come from the pre-reduce `state`,
    // so a refresh never resets what the user typed or chose.
    val newState: PlacesStoreState = state.copy(
        filters = list.toImmutableList(),
        mapData = state.mapData.copy(
            radiusInfo = generateRadiusFromFilters(list),
        ),
        mealsFilterWidgetInfo = state.mealsFilterWidgetInfo.run {
            // The prefix match ignores case. For example, the text "pi" keeps "Pizza" and "pita"
            // but drops "Tapas", because `startsWith` tests only the beginning of the name.
            val currentSearchText = state.mealsFilterWidgetInfo.searchFiled.text
            // FilterMeals
            val filtered = (list.firstOrNull { it is PlacesFilters.Dishes } as? PlacesFilters.Dishes)
                ?.filters
                .orEmpty()
                .filter { it.name.startsWith(currentSearchText, ignoreCase = true) }
                .toImmutableList()
            // Sort by Name
            if (isSortByName) {
                // Sorts by level first and then by name. For example, entries (level 1, "Soup"),
                // (level 0, "Steak") and (level 1, "Pasta") come out as Steak, Pasta, Soup.
                this.copy(
                    filters = filtered
                        .sortedWith(
                            compareBy<Filter>(
                                { it.level },
                                { it.name },
                            ),
                        )
                        .toImmutableList(),
                )
            } else {
                // Without name sorting, ties on level are broken by id. The order then follows ids
                // rather than the order in the incoming list.
                this.copy(
                    filters = filtered
                        .sortedWith(
                            compareBy<Filter>(
                                { it.level },
                                { it.id },
                            ),
                        )
                        .toImmutableList(),
                )
            }
        },
        kitchenFilterWidgetInfo = state.kitchenFilterWidgetInfo.run {
            // Kitchen entries get the same treatment as dishes: prefix search on this widget's own
            // text, then level-first sorting.
            val currentSearchText = state.kitchenFilterWidgetInfo.searchFiled.text
            // FilterKitchen
            val filtered = (list.firstOrNull { it is PlacesFilters.Kitchen } as? PlacesFilters.Kitchen)
                ?.filters
                .orEmpty()
                .filter { it.name.startsWith(currentSearchText, ignoreCase = true) }
                .toImmutableList()

            // Sort by Name
            if (isSortByName) {
                this.copy(
                    filters = filtered
                        .sortedWith(
                            compareBy<Filter>(
                                { it.level },
                                { it.name },
                            ),
                        )
                        .toImmutableList(),
                )
            } else {
                this.copy(
                    filters = filtered
                        .sortedWith(
                            compareBy<Filter>(
                                { it.level },
                                { it.id },
                            ),
                        )
                        .toImmutableList(),
                )
            }
        },
        featuresFilterWidgetInfo = state.featuresFilterWidgetInfo.run {
            val currentSearchText = state.featuresFilterWidgetInfo.searchFiled.text
            // Only the first Features entry in the list is used. Any later duplicates of the same
            // subtype are ignored.
            val filtered = (list.firstOrNull { it is PlacesFilters.Features } as? PlacesFilters.Features)
                ?.filters
                .orEmpty()
                .filter { it.name.startsWith(currentSearchText, ignoreCase = true) }
                .toImmutableList()

            // The sort flag is read from the features widget's own state, so each widget can sort
            // differently.
            if (isSortByName) {
                this.copy(
                    filters = filtered
                        .sortedWith(
                            compareBy<Filter>(
                                { it.level },
                                { it.name },
                            ),
                        )
                        .toImmutableList(),
                )
            } else {
                this.copy(
                    filters = filtered
                        .sortedWith(
                            compareBy<Filter>(
                                { it.level },
                                { it.id },
                            ),
                        )
                        .toImmutableList(),
                )
            }
        },
        beveragesFilterWidgetInfo = state.beveragesFilterWidgetInfo.run {
            val currentSearchText = state.beveragesFilterWidgetInfo.searchFiled.text
            // Beverages follow the same prefix-filter and level-first sort rules as the other
            // searchable widgets.
            val filtered = (list.firstOrNull { it is PlacesFilters.Beverages } as? PlacesFilters.Beverages)
                ?.filters
                .orEmpty()
                .filter { it.name.startsWith(currentSearchText, ignoreCase = true) }
                .toImmutableList()

            if (isSortByName) {
                this.copy(
                    filters = filtered
                        .sortedWith(
                            compareBy<Filter>(
                                { it.level },
                                { it.name },
                            ),
                        )
                        .toImmutableList(),
                )
            } else {
                this.copy(
                    filters = filtered
                        .sortedWith(
                            compareBy<Filter>(
                                { it.level },
                                { it.id },
                            ),
                        )
                        .toImmutableList(),
                )
            }
        },
        typesFilterWidgetInfo = state.typesFilterWidgetInfo.run {
            // types are taken as they are, without search or sorting
            val filtered = (list.firstOrNull { it is PlacesFilters.Types } as? PlacesFilters.Types)
                ?.filters
                .orEmpty()
                .toImmutableList()

            // The list is stored as it arrives, in its original order, with no search or sorting
            // applied.
            this.copy(filters = filtered)
        },
        pricesFilterWidgetInfo = state.pricesFilterWidgetInfo.run {
            // prices are taken as they are, without search or sorting
            val filtered = (list.firstOrNull { it is PlacesFilters.Price } as? PlacesFilters.Price)
                ?.selected
                .orEmpty()
                .toImmutableList()

            // For prices, only the `selected` set is replaced. All other fields of this widget
            // stay as they were.
            this.copy(selected = filtered)
        },
    )

    // The value returned from the reduce lambda becomes the new state that the store publishes.
    newState
}
