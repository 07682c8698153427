/*
 * Wraps suspend work and timing into cold flows, and adds operators that pair each value with the
 * previous one or pass a StateFlow's first value to a callback.
 */
package restaurant.guru.utils.coroutines

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration

fun <T> singleFlow(producer: suspend () -> T): Flow<T> {
    return flow { emit(producer()) }
}

/**
 * initialDelay is in milliseconds; with zero, 0 is emitted at once, then 1, 2 and so on, each
 * after one more period.
 */
fun tickerFlow(period: Duration, initialDelay: Long = 0): Flow<Long> {
    return flow {
        var value: Long = 0
        delay(initialDelay)
        emit(value)
        while (true) {
            ++value
            delay(period)
            emit(value)
        }
    }
}

fun <T> Flow<T>.onEachWithOld(action: (old: T?, new: T) -> Unit): Flow<T> {
    // Declared outside the flow builder, so every collection of the returned flow shares this
    // variable.
    var oldValue: Any? = Empty
    return flow {
        this@onEachWithOld.collect { newValue ->
            if (oldValue == Empty) {
                action(null, newValue)
            } else {
                @Suppress("UNCHECKED_CAST")
                action(oldValue as T, newValue)
            }
            emit(newValue)
            oldValue = newValue
        }
    }
}

// The first value is handed to action instead of being emitted
fun <T> StateFlow<T>.onStartWithValue(action: suspend (T) -> Unit): Flow<T> {
    var isFirst = true
    return flow {
        this@onStartWithValue.collect { newValue ->
            if (isFirst) {
                isFirst = false
                action.invoke(newValue)
            } else {
                emit(newValue)
            }
        }
    }
}
