/*
 * Pushes a fresh list of place filters into the matching filter widgets' observable states, and
 * writes a state only when its content differs. The first invoke sends each widget to an update
 * for its type. That update takes the first filter of the paired PlacesFilters subtype and returns
 * early when none is present. The four list widgets share one pattern: a string fingerprint check,
 * then a merge that swaps in only items whose selection flag changed. The second invoke sets the
 * rating widget's selector from a single Boolean.
 */
package restaurant.guru.presentation.utils.filter

import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import restaurant.guru.presentation.screens.filters.all.models.FilterWidget
import restaurant.guru.presentation.screens.filters.all.models.RadiusFilterSelector
import restaurant.guru.presentation.screens.filters.models.PlacesFilters

/**
 * Holds no state of its own; every change goes into the value of a state holder owned by the
 * widgets passed in.
 */
class FilterUpdater @Inject constructor() {

    /**
     * Each widget gets at most one filter, the first of its paired type in newFilters; a widget
     * whose filter is absent keeps its current state untouched.
     */
    operator fun invoke(newFilters: List<PlacesFilters>, widgets: List<FilterWidget>) {
        widgets.forEach { widget ->
            when (widget) {
                is FilterWidget.CuisinesWidgetInfo -> widget.update(
                    newFilters.firstByInstanceOrNull<PlacesFilters.Kitchen>(),
                )
                is FilterWidget.FeaturesWidgetInfo -> widget.update(
                    newFilters.firstByInstanceOrNull<PlacesFilters.Features>(),
                )
                is FilterWidget.DrinksWidgetInfo -> widget.update(
                    newFilters.firstByInstanceOrNull<PlacesFilters.Beverages>(),
                )
                is FilterWidget.TypesWidgetInfo -> widget.update(
                    newFilters.firstByInstanceOrNull<PlacesFilters.Types>(),
                )
                is FilterWidget.MealsWidgetInfo -> widget.update(
                    newFilters.firstByInstanceOrNull<PlacesFilters.Dishes>(),
                )
                is FilterWidget.DistanceWidgetInfo -> widget.update(
                    newFilters.firstByInstanceOrNull<PlacesFilters.Distance>(),
                )
                is FilterWidget.PriceWidgetInfo -> widget.update(
                    newFilters.firstByInstanceOrNull<PlacesFilters.Price>(),
                )
                is FilterWidget.RatingWidgetInfo -> widget.update(
                    newFilters.firstByInstanceOrNull<PlacesFilters.Ratings>(),
                )
                is FilterWidget.TimeWidgetInfo -> widget.update(
                    newFilters.firstByInstanceOrNull<PlacesFilters.Time>(),
                )
            }
        }
    }

    /**
     * Sets the first RatingWidgetInfo's selector to newValue; nothing is written when the list has
     * no rating widget or the value already matches, so observers see no redundant write.
     */
    operator fun invoke(widgets: List<FilterWidget>, newValue: Boolean) {
        // The as? cast only narrows the type: a matched element is always a RatingWidgetInfo, and
        // a miss stays null.
        val ratingState = widgets.firstOrNull { it is FilterWidget.RatingWidgetInfo } as? FilterWidget.RatingWidgetInfo

        if (ratingState != null &&
            ratingState.selectorState.value != newValue
        ) {
            ratingState.selectorState.value = newValue
        }
    }

    /**
     * The incoming items are ordered selected first, since isSelected.not() is false for them,
     * then by ascending level. The first VISIBLE_FILTERS of them are joined as "level,isSelected"
     * with joinToString's ", " separator. The current state is joined whole and in its own order,
     * so the early return needs an exact match of count, order and flags. Example: incoming levels
     * A < B < C with only C selected give "C,true, A,false, B,false". A state listing A, B, C with
     * C selected gives "A,false, B,false, C,true", so the merge still runs.
     */
    private fun FilterWidget.CuisinesWidgetInfo.update(filter: PlacesFilters.Kitchen?) {
        // Если нет интересующего нас обьекта в массиве просто закрываем блок.
        filter ?: return

        // Берет в списке 6 позиций по сортировке
        val compareIds = filter.filters.sortedWith(
            compareBy(
                { it.isSelected.not() },
                { it.level },
            ),
        ).take(VISIBLE_FILTERS).joinToString { "${it.level},${it.isSelected}" }

        // сопаставоение по начальным элементам, что удалось закрываем блок.
        val localIds = this.cuisinesState.value.joinToString { "${it.level},${it.isSelected}" }

        if (localIds == compareIds) return

        // The merge keeps the current list's length and order. Items are matched by id, and an
        // incoming item replaces the old one only when its isSelected differs. Current items with
        // no incoming match stay, and incoming items not already in the state are never added.
        val items = this.cuisinesState.value
        val newItems = items.toMutableList()
        items.forEachIndexed { index, oldItem ->
            val newItem = filter.filters.firstOrNull { it.id == oldItem.id } ?: return@forEachIndexed
            if (newItem.isSelected != oldItem.isSelected) {
                newItems[index] = newItem
            }
        }
        // Past the early return the state is always reassigned, even when the merge replaced
        // nothing.
        this.cuisinesState.value = newItems.toImmutableList()
    }

    /**
     * Same fingerprint check and id-based merge as the cuisines update, applied to featuresState.
     */
    private fun FilterWidget.FeaturesWidgetInfo.update(filter: PlacesFilters.Features?) {
        // Если нет интересующего нас обьекта в массиве просто закрываем блок.
        filter ?: return

        // Берет в списке 6 позиций по сортировке
        val compareIds = filter.filters.sortedWith(
            compareBy(
                { it.isSelected.not() },
                { it.level },
            ),
        ).take(VISIBLE_FILTERS).joinToString { "${it.level},${it.isSelected}" }

        // сопаставоение по начальным элементам, что удалось закрываем блок.
        val localIds = this.featuresState.value.joinToString { "${it.level},${it.isSelected}" }

        if (localIds == compareIds) return

        val items = this.featuresState.value
        val newItems = items.toMutableList()
        items.forEachIndexed { index, oldItem ->
            val newItem = filter.filters.firstOrNull { it.id == oldItem.id } ?: return@forEachIndexed
            if (newItem.isSelected != oldItem.isSelected) {
                newItems[index] = newItem
            }
        }
        this.featuresState.value = newItems.toImmutableList()
    }

    /**
     * Same fingerprint check and id-based merge as the cuisines update, applied to drinksState.
     */
    private fun FilterWidget.DrinksWidgetInfo.update(filter: PlacesFilters.Beverages?) {
        // Если нет интересующего нас обьекта в массиве просто закрываем блок.
        filter ?: return

        // Берет в списке 6 позиций по сортировке
        val compareIds = filter.filters.sortedWith(
            compareBy(
                { it.isSelected.not() },
                { it.level },
            ),
        ).take(VISIBLE_FILTERS).joinToString { "${it.level},${it.isSelected}" }

        // сопаставоение по начальным элементам, что удалось закрываем блок.
        val localIds = this.drinksState.value.joinToString { "${it.level},${it.isSelected}" }

        if (localIds == compareIds) return

        val items = this.drinksState.value
        val newItems = items.toMutableList()
        items.forEachIndexed { index, oldItem ->
            val newItem = filter.filters.firstOrNull { it.id == oldItem.id } ?: return@forEachIndexed
            if (newItem.isSelected != oldItem.isSelected) {
                newItems[index] = newItem
            }
        }
        this.drinksState.value = newItems.toImmutableList()
    }

    /**
     * Same fingerprint check and id-based merge as the cuisines update, applied to typesState.
     */
    private fun FilterWidget.TypesWidgetInfo.update(filter: PlacesFilters.Types?) {
        // Если нет интересующего нас обьекта в массиве просто закрываем блок.
        filter ?: return

        // Берет в списке 6 позиций по сортировке
        val compareIds = filter.filters.sortedWith(
            compareBy(
                { it.isSelected.not() },
                { it.level },
            ),
        ).take(VISIBLE_FILTERS).joinToString { "${it.level},${it.isSelected}" }

        // сопаставоение по начальным элементам, что удалось закрываем блок.
        val localIds = this.typesState.value.joinToString { "${it.level},${it.isSelected}" }

        if (localIds == compareIds) return

        val items = this.typesState.value
        val newItems = items.toMutableList()
        items.forEachIndexed { index, oldItem ->
            val newItem = filter.filters.firstOrNull { it.id == oldItem.id } ?: return@forEachIndexed
            if (newItem.isSelected != oldItem.isSelected) {
                newItems[index] = newItem
            }
        }
        this.typesState.value = newItems.toImmutableList()
    }

    /**
     * Same fingerprint check and id-based merge as the cuisines update, applied to mealsState.
     */
    private fun FilterWidget.MealsWidgetInfo.update(filter: PlacesFilters.Dishes?) {
        // Если нет интересующего нас обьекта в массиве просто закрываем блок.
        filter ?: return

        // Берет в списке 6 позиций по сортировке
        val compareIds = filter.filters.sortedWith(
            compareBy(
                { it.isSelected.not() },
                { it.level },
            ),
        ).take(VISIBLE_FILTERS).joinToString { "${it.level},${it.isSelected}" }

        // сопаставоение по начальным элементам, что удалось закрываем блок.
        val localIds = this.mealsState.value.joinToString { "${it.level},${it.isSelected}" }

        if (localIds == compareIds) return

        val items = this.mealsState.value
        val newItems = items.toMutableList()
        items.forEachIndexed { index, oldItem ->
            val newItem = filter.filters.firstOrNull { it.id == oldItem.id } ?: return@forEachIndexed
            if (newItem.isSelected != oldItem.isSelected) {
                newItems[index] = newItem
            }
        }
        this.mealsState.value = newItems.toImmutableList()
    }

    private fun FilterWidget.DistanceWidgetInfo.update(filter: PlacesFilters.Distance?) {
        // Если нет интересующего нас обьекта в массиве просто закрываем блок.
        filter ?: return

        if (this.selector.value == filter.selected.radius) return

        // A null radius in the selected filter maps to RadiusFilterSelector.RadiusNone, so the
        // selector itself never receives null.
        this.selector.value = filter.selected.radius ?: RadiusFilterSelector.RadiusNone
    }

    private fun FilterWidget.PriceWidgetInfo.update(filter: PlacesFilters.Price?) {
        // Если нет интересующего нас обьекта в массиве просто закрываем блок.
        filter ?: return

        // The immutable state is copied to a plain list and compared with filter.selected. List
        // equality goes element by element in order, so the same selectors in a different order
        // count as a change and are written.
        if (this.selectedSelectors.value.toList() == filter.selected) return

        this.selectedSelectors.value = filter.selected.toImmutableList()
    }

    /**
     * Replaces the time selector with filter.selected only when the two differ by equals.
     */
    private fun FilterWidget.TimeWidgetInfo.update(filter: PlacesFilters.Time?) {
        // Если нет интересующего нас обьекта в массиве просто закрываем блок.
        filter ?: return

        if (this.selectorState.value == filter.selected) return

        this.selectorState.value = filter.selected
    }

    /**
     * Writes the same selectorState as the second invoke, but sourced from the Ratings filter;
     * when both paths run, the later write wins.
     */
    private fun FilterWidget.RatingWidgetInfo.update(filter: PlacesFilters.Ratings?) {
        // Если нет интересующего нас обьекта в массиве просто закрываем блок.
        filter ?: return

        if (this.selectorState.value == filter.selected) return

        this.selectorState.value = filter.selected
    }

    /**
     * reified keeps T at runtime so the is T test can run inside this inline function. The first
     * matching element wins, later filters of the same type are ignored, and an empty list or no
     * match yields null.
     */
    private inline fun <reified T : PlacesFilters> List<PlacesFilters>.firstByInstanceOrNull(): T? {
        return firstOrNull { it is T } as? T
    }

    companion object {
        /**
         * Caps how many sorted incoming items form the fingerprint that the four list updates
         * compare with the full current list.
         */
        private const val VISIBLE_FILTERS = 6
    }
}
