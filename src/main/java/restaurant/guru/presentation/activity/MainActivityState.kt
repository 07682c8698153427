/*
 * Declares an empty singleton object with no members, holding no state.
 */
package restaurant.guru.presentation.activity

object MainActivityState {

}
