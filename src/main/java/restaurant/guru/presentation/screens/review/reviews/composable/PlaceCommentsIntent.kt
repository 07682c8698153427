/*
 * Declares the callbacks a comment list reports user actions through; some take the whole
 * CommentUiInfo, others only the comment id.
 */
package restaurant.guru.presentation.screens.review.reviews.composable

import restaurant.guru.presentation.models.review.CommentUiInfo

interface PlaceCommentsIntent {

    /**
     * Receives the comment id together with the tapped photo string.
     */
    fun onCommentPhotoClick(id: Long, photo: String)

    fun onCommentMoreClick(data: CommentUiInfo)

    fun onCommentEditClick(data: CommentUiInfo)

    fun onCommentRemoveClick(commentId: Long)

    fun onCommentFullReviewClick(data: CommentUiInfo)

    fun onCommentFullReviewCommentsClick(data: CommentUiInfo)

    fun onCommentCommentingClick(commentId: Long)

    fun onCommentLikeClick(commentId: Long)

    fun onCommentDisLikeClick(commentId: Long)

}
