package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState
import restaurant.guru.presentation.screens.restaurant.PlaceBottomSheetState

/**
 * Replaces placeBottomSheetState wholesale. placeDialogState is a separate field that
 * dismissBottomSheet clears, and this call leaves it alone.
 */
internal suspend fun SimpleSyntax<ArticleState, CompositeEffect<*>>.showBottomSheet(bottomSheetState: PlaceBottomSheetState) =
    reduce {
        state.copy(placeBottomSheetState = bottomSheetState)
    }
