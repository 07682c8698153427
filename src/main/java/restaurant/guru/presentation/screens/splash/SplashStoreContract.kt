/*
 * Store contract that inherits only the update-app intents and adds none of its own.
 */
package restaurant.guru.presentation.screens.splash

import restaurant.guru.presentation.screens.splash.compose.UpdateAppIntent

interface SplashStoreContract : UpdateAppIntent {
    /**
     * no intent in contract
     */
}
