/*
 * Orbit reducer that replaces only the place screen's bottom sheet state with the given one and
 * keeps all other fields.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect

suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.applyShowBottomSheet(bottomSheetState: PlaceBottomSheetState) =
    reduce {
        state.copy(
            placeBottomSheetState = bottomSheetState
        )
    }
