/*
 * Orbit reducer run when the user closes the error: it sets content back to Loaded with Unit and
 * leaves every other field unchanged.
 */
package restaurant.guru.presentation.screens.login

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource

internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.closeErrorClick() = reduce {
    state.copy(
        content = Resource.Loaded(Unit),
    )
}
