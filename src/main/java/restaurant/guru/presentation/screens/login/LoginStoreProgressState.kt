/*
 * Writes the given progress Resource into the content field of the login state, replacing what was
 * there.
 */
package restaurant.guru.presentation.screens.login

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource

internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.progressState(progress: Resource<Unit>) {
    reduce {
        // The copy leaves every other field of the state, such as the entered text, unchanged.
        state.copy(
            content = progress
        )
    }
}
