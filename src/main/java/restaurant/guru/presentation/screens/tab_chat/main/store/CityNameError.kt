package restaurant.guru.presentation.screens.tab_chat.main.store

import kotlinx.coroutines.flow.FlowCollector

/**
 * Since nothing is emitted, a failed lookup ends the flow with no city value.
 */
internal suspend fun FlowCollector<String?>.cityNameError(e: Throwable) {
    // Lookup failures are swallowed; nothing is emitted.
}
