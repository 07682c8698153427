package restaurant.guru.presentation.screens.places

import kotlinx.coroutines.flow.FlowCollector

/*
 * Ignores errors of the wishlist flow.
 */
internal val wishlistErrorHandler: suspend FlowCollector<List<Long>>.(Throwable) -> Unit = { }
