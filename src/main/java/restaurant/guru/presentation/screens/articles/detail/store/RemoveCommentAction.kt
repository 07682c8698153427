/*
 * Deletes a comment by id through the store's auth interactor, then removes it and its child range
 * from the article list and updates or drops the comments header. Failure and success both end
 * with resource set to Loaded(Unit); on failure the items stay unchanged.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.utils.indexOrNull

internal class RemoveCommentAction(
    private val store: ArticleStore,
    private val commentId: Long
) {

    suspend operator fun invoke(syntax: SimpleSyntax<ArticleState, CompositeEffect<*>>) {
        // Loading, success and failure all flow through reduceRemoveCommentState.
        syntax.loadAsResource(
            flow = store.authInteractor.userDeleteReview(commentId),
            dataMapper = { it },
            stateReducer = { state, resource ->
                reduceRemoveCommentState(syntax, store, commentId, state, resource)
            }
        )
    }

    /**
     * The state argument is unused; every branch copies syntax.state, the state current when the
     * reducer runs.
     */
    private fun reduceRemoveCommentState(
        syntax: SimpleSyntax<ArticleState, CompositeEffect<*>>,
        store: ArticleStore,
        commentId: Long,
        state: ArticleState,
        resource: Resource<Unit>
    ) = when (resource) {
        is Resource.Loading -> syntax.state.copy(
            resource = resource
        )
        is Resource.Error -> syntax.state.copy(
            resource = Resource.Loaded(Unit)
        )
        is Resource.Loaded -> {
            // Works on a mutable copy, so syntax.state.items is not changed until the reduced
            // state is returned.
            val newItems = syntax.state.items.toMutableList()
            val objIndex = newItems.indexOrNull {
                it is ArticleInfo.ArticleCommentInfo && it.commentId == commentId
            }
            // A result of -1, or one equal to objIndex, sends the comment to the single-item
            // removal below.
            val lastIndex = store.findLastCommentChildIndex(commentId)

            // The comment is not in the list: the delete still counts as finished, and the items
            // stay as they are.
            if (objIndex == null) {
                syntax.state.copy(
                    resource = Resource.Loaded(Unit)
                )
            } else if (objIndex != lastIndex && lastIndex != -1) {
                // Takes the inclusive range from objIndex to lastIndex: with the comment at 5 and
                // its last child at 8, items 5 to 8 are removed.
                val list = newItems.filterIndexed { index, articleInfo ->
                    index >= objIndex && index <= lastIndex
                }
                newItems.removeAll(list)
                val articleComments =
                    newItems.filterIsInstance<ArticleInfo.ArticleCommentInfo>()
                val headerIndex = newItems.indexOfFirst { it is ArticleInfo.ArticleCommentHeaderInfo }
                // With no comment items left, the header is removed too; otherwise it is replaced
                // by a copy with the new count, so 6 comment items minus 4 removed gives
                // commentCount 2.
                if (articleComments.isNullOrEmpty()) {
                    newItems.removeAt(headerIndex)
                } else {
                    val newHeaderValue =
                        newItems[headerIndex] as ArticleInfo.ArticleCommentHeaderInfo
                    newItems[headerIndex] =
                        newHeaderValue.copy(
                            commentCount = articleComments.size
                        )
                }
                syntax.state.copy(
                    resource = Resource.Loaded(Unit),
                    items = newItems
                )
            } else {
                // In the single-item case, only the comment at objIndex is removed, and the header
                // is recounted the same way as above.
                newItems.removeAt(objIndex)
                val articleComments =
                    newItems.filterIsInstance<ArticleInfo.ArticleCommentInfo>()
                val headerIndex = newItems.indexOfFirst { it is ArticleInfo.ArticleCommentHeaderInfo }
                if (articleComments.isNullOrEmpty()) {
                    newItems.removeAt(headerIndex)
                } else {
                    val newHeaderValue =
                        newItems[headerIndex] as ArticleInfo.ArticleCommentHeaderInfo
                    newItems[headerIndex] =
                        newHeaderValue.copy(
                            commentCount = articleComments.size
                        )
                }
                syntax.state.copy(
                    resource = Resource.Loaded(Unit),
                    items = newItems
                )
            }
        }
    }
}
