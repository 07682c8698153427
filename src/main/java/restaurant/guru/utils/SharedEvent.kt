package restaurant.guru.utils

/**
 * Marker for the events passed between screens through SharedMemoryStorage.eventFlow; the events
 * are declared in the screens' own packages.
 */
interface SharedEvent
