/*
 * Declares a memberless class whose instances hold no state and compare by identity.
 */
package restaurant.guru.presentation.screens.splash.shared

class RequestPermission
