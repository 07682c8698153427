/*
 * Fetches the replies of one comment, writes the updated parent entry at index, swaps any replies
 * already listed for that parent with the fetched ones placed right after it, then publishes the
 * mutated list as the state's items.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.screens.articles.detail.mapper.toChild
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo

internal suspend fun ArticleStore.loadArticleCommentChild(
    id: Long,
    items: MutableList<ArticleInfo>,
    index: Int,
    newCommentInfo: ArticleInfo.ArticleCommentInfo,
) {
    // The network fetch runs before the list is touched, so a failing fetch leaves items
    // unchanged.
    val comments = articlesInteractor.fetchArticleCommentChild(articleId, id).comments.toChild()
    items[index] = newCommentInfo
    val commentParentFirstPos =
        items.indexOfFirst { it is ArticleInfo.ArticleCommentInfo && it.parentId == id }
    val commentParentLastPos =
        items.indexOfLast { it is ArticleInfo.ArticleCommentInfo && it.parentId == id }
    // Drop the replies already shown for this comment before inserting the fresh ones
    if (commentParentFirstPos != -1) {
        // Each removal at the first position shifts later entries down; for example, first 3 and
        // last 5 gives three removals, all at position 3.
        repeat(commentParentLastPos - commentParentFirstPos + 1) {
            items.removeAt(commentParentFirstPos)
        }
    }
    // Inserting at index + 1 puts the new replies directly below their parent.
    items.addAll(index + 1, comments)
    intent {
        reduce {
            state.copy(items = items)
        }
    }
}
