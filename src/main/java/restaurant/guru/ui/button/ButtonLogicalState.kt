package restaurant.guru.ui.button

/**
 * What a button shows: clickable, greyed out, or a progress spinner in place of the button.
 */
enum class ButtonLogicalState {
    ENABLED, DISABLED, LOADING
}
