/*
 * Posts a NavigateUp side effect. Whatever collects the store's side effects performs the actual
 * back navigation.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.presentation.base.CompositeEffect

suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.navigateUp() {
    postSideEffect(
        CompositeEffect.NavigateUp
    )
}
