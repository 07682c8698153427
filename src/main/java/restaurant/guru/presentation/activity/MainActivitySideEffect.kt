/*
 * Declares an empty singleton object that has no members or state.
 */
package restaurant.guru.presentation.activity

object MainActivitySideEffect {

}
