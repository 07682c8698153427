/*
 * Keeps only the query strings for which the store's filterPlaces check returns true.
 */
package restaurant.guru.presentation.screens.searchPlaces

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

internal fun Flow<String>.filterByPlaces(store: AbstractSearchStore): Flow<String> =
    this.filter { store.filterPlaces(it) }
