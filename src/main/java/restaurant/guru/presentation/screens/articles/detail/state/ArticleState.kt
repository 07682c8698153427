/*
 * Bundles the article screen's load status, article list, place dialog and bottom-sheet states,
 * and a Compose-observable Long holder, with INITIAL supplying the starting values.
 */
package restaurant.guru.presentation.screens.articles.detail.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.presentation.screens.restaurant.PlaceBottomSheetState
import restaurant.guru.presentation.screens.restaurant.PlaceDialogState

data class ArticleState(
    val resource: Resource<Unit>,
    val items: List<ArticleInfo>,
    val removeCommentCandidat: MutableState<Long>,
    val placeDialogState: PlaceDialogState,
    val placeBottomSheetState: PlaceBottomSheetState
) {
    companion object {

        /**
         * INITIAL is created once, so every state built from it with copy() shares the same
         * removeCommentCandidat holder, and a write through one is seen by all of them.
         */
        val INITIAL: ArticleState = ArticleState(
            resource = Resource.Loading,
            items = emptyList(),
            removeCommentCandidat = mutableLongStateOf(-1L),
            placeDialogState = PlaceDialogState.None,
            placeBottomSheetState = PlaceBottomSheetState.None
        )
    }
}
