/*
 * Declares the callbacks a comment widget raises. Each receives the id of the comment acted on and
 * leaves the handling to the implementer.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

interface ArticleCommentWidgetIntent {
	fun onArticleCommentMoreClick(id: Long)
	fun onArticleCommentCommentingClick(id: Long)
	fun onArticleCommentEditClick(id: Long)
	fun onArticleCommentRemoveClick(id: Long)
	fun onArticleCommentLikeClick(id: Long)
	fun onArticleCommentDislikeClick(id: Long)
	fun onArticleCommentExpandContent(id: Long)
	fun onArticleCommentLoadChild(id: Long)
}
