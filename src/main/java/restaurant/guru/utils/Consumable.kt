package restaurant.guru.utils

/**
 * Wraps a one-time event value kept in a screen state.
 */
class Consumable<T> private constructor(private var value: T?) {

    companion object {
        fun <T> from(value: T): Consumable<T> = Consumable(value)
    }
}
