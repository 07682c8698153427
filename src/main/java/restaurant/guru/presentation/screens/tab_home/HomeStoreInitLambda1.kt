/*
 * Pairs a location value with Unit, leaving both unchanged.
 */
package restaurant.guru.presentation.screens.tab_home

internal object HomeStoreInitLambda1 : suspend (Pair<String, String>, Unit) -> Pair<Pair<String, String>, Unit> by { loc, unit -> loc to unit }
