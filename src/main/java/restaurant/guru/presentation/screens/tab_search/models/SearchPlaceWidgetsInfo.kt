/*
 * Groups place suggestion lists with search and location-permission flags into one value, and a
 * companion constant supplies the blank starting state.
 */
package restaurant.guru.presentation.screens.tab_search.models

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.domain.entity.search.SuggestPlace

/**
 * All fields are read-only and the lists are ImmutableList, so any change needs a new instance,
 * such as one made with the data class copy.
 */
data class SearchPlaceWidgetsInfo(
    val previewPlaces: ImmutableList<SuggestPlace>,
    val places: ImmutableList<SuggestPlace>,
    val showMorePlacesVisible: Boolean,
    val allPlaces: ImmutableList<SuggestPlace>,
    val lastCompletedSearch: String,
    val isLocationPermissionGranted: Boolean,
    val isRequestPermissionVisible: Boolean,
) {
    companion object {
        /**
         * Every list is empty and both permission flags are false, so the start state shows
         * nothing and does not assume that location permission is granted.
         */
        val INITIAL: SearchPlaceWidgetsInfo = SearchPlaceWidgetsInfo(
            previewPlaces = persistentListOf(),
            places = persistentListOf(),
            showMorePlacesVisible = false,
            allPlaces = persistentListOf(),
            lastCompletedSearch = "",
            isLocationPermissionGranted = false,
            isRequestPermissionVisible = false,
        )
    }
}
