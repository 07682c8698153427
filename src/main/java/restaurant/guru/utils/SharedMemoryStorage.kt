/*
 * Process-wide channels between screens: eventFlow reaches only current collectors, while
 * futureOneTimeEvent keeps the latest pending event.
 */
package restaurant.guru.utils

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

object SharedMemoryStorage {
    val eventFlow = MutableSharedFlow<SharedEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    val futureOneTimeEvent = MutableStateFlow<FutureSharedEvent>(FutureSharedEvent.Default)
}
