/*
 * Stores the preview places from a Suggest result in the search place-widget state, replacing any
 * earlier previews.
 */
package restaurant.guru.presentation.screens.searchPlaces

import kotlinx.collections.immutable.toImmutableList

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.domain.entity.search.Suggest
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.applyPreviewPlaces(
    suggest: Suggest,
) {
    val places = suggest.places.toMutableList()
    // info is read before reduce, so the copy starts from the widget info seen on entry, not from
    // the state the reducer receives.
    val info = state.searchPlaceWidgetsInfo
    reduce {
        state.copy(
            searchPlaceWidgetsInfo = info.copy(
                previewPlaces = places.toImmutableList(),
            ),
        )
    }
}
