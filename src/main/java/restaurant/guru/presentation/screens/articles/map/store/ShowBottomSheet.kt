/*
 * Reducer that swaps in a new actions bottom sheet state; copy keeps every other field of
 * ArticleMapState, so showing a sheet does not reset userLocation or other data.
 */
package restaurant.guru.presentation.screens.articles.map.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.map.state.ArticleMapState
import restaurant.guru.presentation.screens.map.ActionsMapBottomSheetState

internal suspend fun SimpleSyntax<ArticleMapState, CompositeEffect<*>>.showBottomSheet(bottomSheetState: ActionsMapBottomSheetState) {
    reduce { state.copy(actionsBottomSheet = bottomSheetState) }
}
