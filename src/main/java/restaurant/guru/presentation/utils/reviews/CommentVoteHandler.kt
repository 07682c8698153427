/*
 * Toggles like and dislike votes on review comments. Each click finds the comment by id anywhere
 * in a nested comment tree, calls the review interactor on a background scope, and then updates
 * that comment's observable counters and flags. Like and dislike exclude each other, so switching
 * from one to the other removes the old vote before adding the new one. Only one running job per
 * comment id is allowed. Local state changes only after each interactor call returns, so a failure
 * stops the remaining steps and leaves the earlier ones applied.
 */
package restaurant.guru.presentation.utils.reviews

import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import restaurant.guru.domain.ReviewInteractor
import restaurant.guru.presentation.screens.common.models.CommentRequiredFiled

class CommentVoteHandler @Inject constructor(
    private val reviewInteractor: ReviewInteractor
) {
    companion object {
        private const val LIKE_KEY = 1
        private const val DIS_LIKE_KEY = 0
    }

    // Vote errors are silently ignored
    private val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })

    /**
     * Holds the last vote job for each comment id. Entries are replaced but never removed. The map
     * is read and written only in the click methods, never inside the launched coroutines.
     */
    private val commentVoteJobs = HashMap<Long, Job>()
    fun isLikeClick(id: Long, comments: List<CommentRequiredFiled>) {
        // A second tap while the previous request for the same comment is still running is
        // dropped, not queued.
        if (commentVoteJobs[id]?.isActive == true) return
        findComment(id, comments)?.let { comment ->
            commentVoteJobs[id] = scope.launch {
                when {
                    // With no dislike, a like click toggles the like: a liked comment loses it,
                    // and an unliked one gains it.
                    !comment.isDislike.value -> {
                        if (comment.isLike.value) {
                            reviewInteractor.reviewRemoveLikeDisLike(
                                id,
                                comment.objectId,
                                LIKE_KEY
                            )
                            comment.likeCount.value -= 1
                            comment.isLike.value = false
                        } else {
                            reviewInteractor.reviewAddLikeDisLike(
                                id,
                                comment.objectId,
                                LIKE_KEY
                            )
                            comment.likeCount.value += 1
                            comment.isLike.value = true
                        }
                    }

                    else -> {
                        // The comment is disliked, so the dislike is removed first and then a like
                        // is added. For example, 3 likes and 2 dislikes become 4 and 1.
                        reviewInteractor.reviewRemoveLikeDisLike(
                            id,
                            comment.objectId,
                            DIS_LIKE_KEY
                        )
                        comment.dislikeCount.value -= 1
                        comment.isDislike.value = false
                        reviewInteractor.reviewAddLikeDisLike(
                            id,
                            comment.objectId,
                            LIKE_KEY
                        )
                        comment.likeCount.value += 1
                        comment.isLike.value = true
                    }
                }
            }
        }

    }

    fun isDislikeClick(id: Long, comments: List<CommentRequiredFiled>) {
        if (commentVoteJobs[id]?.isActive == true) return
        findComment(id, comments)?.let { comment ->
            commentVoteJobs[id] = scope.launch {
                when {
                    // An existing dislike is toggled off before the like flag is checked at all.
                    comment.isDislike.value -> {
                        reviewInteractor.reviewRemoveLikeDisLike(
                            id,
                            comment.objectId,
                            DIS_LIKE_KEY
                        )
                        comment.dislikeCount.value -= 1
                        comment.isDislike.value = false
                    }

                    // Adds a dislike only when the comment has neither vote.
                    !comment.isLike.value -> {
                        reviewInteractor.reviewAddLikeDisLike(
                            id,
                            comment.objectId,
                            DIS_LIKE_KEY
                        )
                        comment.dislikeCount.value += 1
                        comment.isDislike.value = true
                    }

                    else -> {
                        // Reached only when the comment is liked: the like is removed, then a
                        // dislike is added. For example, 4 likes and 1 dislike become 3 and 2.
                        reviewInteractor.reviewRemoveLikeDisLike(
                            id,
                            comment.objectId,
                            LIKE_KEY
                        )
                        comment.likeCount.value -= 1
                        comment.isLike.value = false
                        reviewInteractor.reviewAddLikeDisLike(
                            id,
                            comment.objectId,
                            DIS_LIKE_KEY
                        )
                        comment.dislikeCount.value += 1
                        comment.isDislike.value = true
                    }
                }
            }
        }
    }

    private fun findComment(
        commentId: Long,
        comments: List<CommentRequiredFiled>
    ): CommentRequiredFiled? {
        // Depth-first search that matches a comment before its children. An unknown id returns
        // null, so the click does nothing.
        comments.forEach { comment ->
            if (comment.commentId == commentId) {
                return comment
            } else if (comment.child.isNotEmpty()) {
                val nestedComment = findComment(commentId, comment.child)
                if (nestedComment != null) {
                    return nestedComment
                }
            }
        }
        return null
    }
}
