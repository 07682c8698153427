/*
 * Wraps a Boolean and a nullable screen state into a Pair, keeping argument order, as a suspend
 * function object.
 */
package restaurant.guru.presentation.screens.places

import kotlin.Pair
import restaurant.guru.presentation.models.CurrentScreenState

object AbstractPlacesStore11 : suspend (Boolean, CurrentScreenState?) -> Pair<Boolean, CurrentScreenState?> {
    override suspend fun invoke(first: Boolean, second: CurrentScreenState?): Pair<Boolean, CurrentScreenState?> =
        Pair(first, second)
}
