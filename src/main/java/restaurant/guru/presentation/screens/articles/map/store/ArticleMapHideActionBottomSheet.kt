/*
 * Closes the actions bottom sheet by reducing state to ActionsMapBottomSheetState.None. Because
 * copy keeps every other field, title, markers, center and resource survive the change, and no
 * side effect is posted.
 */
package restaurant.guru.presentation.screens.articles.map.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.map.state.ArticleMapState
import restaurant.guru.presentation.screens.map.ActionsMapBottomSheetState

suspend fun SimpleSyntax<ArticleMapState, CompositeEffect<Nothing>>.articleMapHideActionBottomSheet() {
    reduce {
        state.copy(actionsBottomSheet = ActionsMapBottomSheetState.None)
    }
}
