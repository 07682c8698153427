package restaurant.guru.presentation.screens.login

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

// The state flag is stored inverted relative to the argument.
internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.setEmailValidity(
    isValidEmail: Boolean
) = reduce { state.copy(recoveryEmailInvalidVisible = !isValidEmail) }
