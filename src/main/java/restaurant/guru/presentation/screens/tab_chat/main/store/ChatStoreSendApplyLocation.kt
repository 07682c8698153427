/*
 * Sets the chat state to loading, then hands the chosen location to the store's map-location
 * sender on the IO dispatcher. This same syntax is passed along so that the sender can update
 * state itself.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.tab_chat.main.state.ChatStoreState

internal suspend fun SimpleSyntax<ChatStoreState, CompositeEffect<*>>.sendApplyLocation(
    location: Location,
    store: ChatStore
) {
    reduce {
        state.copy(
            resource = Resource.Loading
        )
    }
    // The reduce runs before the dispatcher switch, so the loading state is in place before the
    // send begins.
    withContext(Dispatchers.IO) {
        store.sendMapLocation(location, this@sendApplyLocation)
    }
}
