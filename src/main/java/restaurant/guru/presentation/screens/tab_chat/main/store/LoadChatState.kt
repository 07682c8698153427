/*
 * Loads the chat screen: it shows loading, picks a city, opens the chat through the interactor,
 * and then stores either an error or the loaded content. On init the city comes from the location
 * lookup; otherwise the stored currentCity is reused.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store

import kotlinx.coroutines.CancellationException
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.data.model.error.AppError
import restaurant.guru.data.model.error.AppException
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.tab_chat.main.state.ChatStoreState

internal suspend fun ChatStore.loadChatState(syntax: SimpleSyntax<ChatStoreState, CompositeEffect<*>>, init: Boolean) {
    syntax.reduce {
        state.copy(resource = Resource.Loading)
    }

    val city = if (init) getCityNameIfLocationEnable() else currentCity

    // Failures that are not already AppException are wrapped as an API error; cancellation is rethrown.
    runCatching {
        chatInteractor.openChat(city)

    }.onFailure { e ->

        if (e is CancellationException) throw e
        // On failure only the resource changes, so the chat items and hints already in state stay
        // as they were.
        syntax.reduce {
            state.copy(resource = Resource.Error(if (e is AppException) e else AppException(AppError.ApiError(""), e)))
        }

    }.onSuccess { content ->

        intent {
            applyChatLoaded(
                hints = content.promts,
                messages = content.message,
                content = content
            )
        }
    }
}
