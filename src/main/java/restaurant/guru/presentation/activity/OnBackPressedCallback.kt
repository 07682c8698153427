/*
 * A single-method functional interface, so a lambda can supply the back action.
 */
package restaurant.guru.presentation.activity

fun interface OnBackPressedCallback {
    fun onBack()
}
