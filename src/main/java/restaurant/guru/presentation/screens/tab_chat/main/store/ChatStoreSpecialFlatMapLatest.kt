/*
 * Emits into this collector everything from a new flow that runs takeWebSocketWhenHasLocationEvent
 * with the given location and store.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import restaurant.guru.location.domain.model.Location

/**
 * Gives this function its own JVM method name.
 */
@JvmName("flatMapLatest\$1")
suspend fun FlowCollector<Any>.flatMapLatest(store: ChatStore, location: Location) {
    emitAll(flow { takeWebSocketWhenHasLocationEvent(location, store, this) })
}
