package restaurant.guru.presentation.screens.tabs.shared

import restaurant.guru.utils.SharedEvent

/**
 * Counterpart of StartLocationService: asks the activity to stop the location service.
 */
data object StopLocationService : SharedEvent
