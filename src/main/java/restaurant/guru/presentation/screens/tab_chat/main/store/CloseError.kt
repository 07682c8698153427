/*
 * Reduces the chat store state so that its resource becomes Resource.Loaded(Unit), whatever it
 * held before.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.tab_chat.main.state.ChatStoreState

internal suspend fun SimpleSyntax<ChatStoreState, CompositeEffect<*>>.closeError() {
    reduce {
        // Only resource changes; copy carries the input state and all other fields over as they
        // are.
        state.copy(resource = Resource.Loaded(Unit))
    }
}
