/*
 * Chooses how a navigation effect places its screen; NONE is every navigation effect's default.
 */
package restaurant.guru.presentation.base

enum class NavigateOptions {
    NONE, REPLACE, REPLACE_ALL
}
