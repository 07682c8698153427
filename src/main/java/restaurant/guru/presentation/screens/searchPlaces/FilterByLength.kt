package restaurant.guru.presentation.screens.searchPlaces

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

// Lets blank queries through, otherwise only queries of at least 3 characters
internal fun Flow<String>.filterByLength(): Flow<String> =
    this.filter { it.isBlank() || it.length >= 3 }
