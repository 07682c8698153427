/*
 * Writes needShowNotificationForm into TabsState.isGlobalNotificationDialog through a reduce; copy
 * keeps all other fields, so calling it again with false clears an earlier true.
 */
package restaurant.guru.presentation.screens.tabs

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.reduceNeedShowNotificationForm(
    needShowNotificationForm: Boolean,
) {
    reduce {
        state.copy(
            isGlobalNotificationDialog = needShowNotificationForm
        )
    }
}
