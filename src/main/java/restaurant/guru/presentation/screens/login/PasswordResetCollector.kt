package restaurant.guru.presentation.screens.login

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import restaurant.guru.presentation.base.CompositeEffect

/**
 * Each password reset brings the screen back to sign-in with the recovery field cleared.
 */
internal fun passwordResetCollector(
    syntax: SimpleSyntax<LoginStoreState, CompositeEffect<*>>
): suspend (Unit) -> Unit = { syntax.loadedSignIn() }
