package restaurant.guru.presentation.screens.searchPlaces

import kotlinx.coroutines.flow.FlowCollector

import restaurant.guru.domain.entity.search.Suggest

/**
 * Neither emits to flowCollector nor rethrows e, so the failure ends quietly.
 */
internal suspend fun onLoadPreviewPlacesError(
    flowCollector: FlowCollector<Suggest>, e: Throwable,
) {
    // Preview place load errors are ignored.
}
