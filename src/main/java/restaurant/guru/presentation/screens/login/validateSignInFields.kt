/*
 * Orbit reducer flagging blank sign-in fields, setting each field's isError and its matching
 * empty-field flag together.
 */
package restaurant.guru.presentation.screens.login

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.validateSignInFields() =
    reduce {
        // Blank includes whitespace, so an email of three spaces still counts as empty.
        state.copy(
            email = state.email.copy(isError = state.email.text.isBlank()),
            password = state.password.copy(isError = state.password.text.isBlank()),
            isEmptyEmailError = state.email.text.isBlank(),
            isEmptyPasswordError = state.password.text.isBlank()
        )
    }
