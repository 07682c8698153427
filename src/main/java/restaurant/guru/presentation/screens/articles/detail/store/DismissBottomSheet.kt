/*
 * Closes the place dialog by resetting placeDialogState to None inside an Orbit reduce.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState
import restaurant.guru.presentation.screens.restaurant.PlaceDialogState

internal suspend fun SimpleSyntax<ArticleState, CompositeEffect<*>>.dismissBottomSheet() = reduce {
    // copy keeps every other ArticleState field, so placeBottomSheetState stays as it was.
    state.copy(placeDialogState = PlaceDialogState.None)
}
