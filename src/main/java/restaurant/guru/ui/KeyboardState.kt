package restaurant.guru.ui

/**
 * Only two values, so a when over it covers every case.
 */
enum class KeyboardState {
    Opened, Closed
}
