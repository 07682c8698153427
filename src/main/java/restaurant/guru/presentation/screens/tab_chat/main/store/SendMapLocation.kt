/*
 * Sends a location as a chat message through sendMessage, then sets the resource to
 * Resource.Loaded(Unit) through the Orbit syntax passed in.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.tab_chat.main.state.ChatStoreState

internal suspend fun ChatStore.sendMapLocation(
    location: Location,
    posting: SimpleSyntax<ChatStoreState, CompositeEffect<*>>
) {
    val (latitude, longitude) = location
    // With latitude 55.75 and longitude 37.61 the text is "#MAP 55.75, 37.61"; let ignores what
    // sendMessage returns, so the reduce runs only after sendMessage has returned.
    sendMessage("#MAP $latitude, $longitude", true).let {
        posting.reduce {
            state.copy(resource = Resource.Loaded(Unit))
        }
    }
}
