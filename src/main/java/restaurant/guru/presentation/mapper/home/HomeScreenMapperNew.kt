/*
 * Writes a loaded HomeList into the home screen's existing state holders instead of returning a
 * new state. Features, meals and filters are written only when they changed, while places and
 * articles are replaced on every call.
 */
package restaurant.guru.presentation.mapper.home

import androidx.compose.runtime.mutableStateOf
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import restaurant.guru.domain.entity.HomeList
import restaurant.guru.presentation.screens.tab_home.state.HomeStoreStateNew

class HomeScreenMapperNew @Inject constructor() {
    operator fun invoke(screenState: HomeStoreStateNew, domain: HomeList, locEnable: Boolean) {
        val features = domain.featureActions
        if (screenState.featuresState.value != features.list) screenState.featuresState.value = features.list
        val dishActions = domain.dishActions
        if (screenState.mealsState.value != dishActions.list) screenState.mealsState.value = dishActions.list
        // Each restaurant group is wrapped in its own mutableStateOf, so a single group can later
        // be swapped without rebuilding the list.
        screenState.places.value = domain.restaurants.toRestaurantsUi().map { mutableStateOf(it) }.toImmutableList()
        // Only the joined ids are compared. For example, old ids [1, 2] and new ids [1, 2] both
        // give "1, 2", so a renamed filter or a new icon is not applied.
        val oldFilters = screenState.headerState.value
        val newFilters = domain.filters.toFiltersUi()
        // Filters are only replaced when their ids differ
        if (oldFilters.joinToString { it.id.toString() } != newFilters.joinToString { it.id.toString() }) screenState.headerState.value = newFilters
        screenState.articles.value = domain.articles.toImmutableList()
    }
}
