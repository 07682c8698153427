package restaurant.guru.presentation.screens.tab_home

import kotlinx.coroutines.flow.FlowCollector

// Errors of the combined flow are swallowed.
internal object HomeStoreErrorHandler : suspend (FlowCollector<Pair<Pair<String, String>, Unit>>, Throwable) -> Unit by { _, _ -> }
