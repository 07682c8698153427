/*
 * Marks whether a screen is started or disposed.
 */
package restaurant.guru.presentation.models

enum class CurrentScreenState {

    Started,

    Disposed
}
