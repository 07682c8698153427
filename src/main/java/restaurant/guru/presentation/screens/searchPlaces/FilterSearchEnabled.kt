/*
 * Drops every query while the store's searchEnable flag is false; the flag is read again for each
 * emitted value.
 */
package restaurant.guru.presentation.screens.searchPlaces

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

internal fun Flow<String>.filterSearchEnabled(store: AbstractSearchStore): Flow<String> =
    this.filter { store.searchEnable }
