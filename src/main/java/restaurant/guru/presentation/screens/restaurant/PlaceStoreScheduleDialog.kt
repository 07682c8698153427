/*
 * Sets the isSchedule flag in state through a reducer, copying every other field unchanged; no
 * side effect is posted.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.setScheduleDialog(
    isSchedule: Boolean,
) {
    reduce { state.copy(isSchedule = isSchedule) }
}
