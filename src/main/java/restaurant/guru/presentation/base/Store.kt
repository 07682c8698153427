/*
 * Exposes a starting state and a hook, onViewReady, that runs when its view is ready.
 */
package restaurant.guru.presentation.base

interface Store<STATE> {

    fun onViewReady()

    val initialState: STATE

}
