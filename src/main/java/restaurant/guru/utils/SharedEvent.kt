package restaurant.guru.utils

/**
 * Sealed, so every event type must be declared in this module and package.
 */
sealed interface SharedEvent
