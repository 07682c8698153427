/*
 * Posts a one-off NavigateUp side effect rather than reducing state, leaving back navigation to
 * the effect collector.
 */
package restaurant.guru.presentation.screens.login

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.navigateUp() = postSideEffect(
    CompositeEffect.NavigateUp
)
