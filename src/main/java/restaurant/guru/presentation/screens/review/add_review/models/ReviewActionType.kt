/*
 * Maps each way of writing a review (adding, editing or replying) to the string resource ids for
 * its screen title and its input placeholder.
 */
package restaurant.guru.presentation.screens.review.add_review.models

import restaurant.guru.R

enum class ReviewActionType(
    val titleRes: Int,
    val placeholderRes: Int
) {
    AddReview(R.string.review_title, R.string.review_add_comment),
    EditReview(R.string.review_comment_edit_title, R.string.review_comment_edit_placeholder),
    ReplyReview(R.string.review_comment_reply_title, R.string.review_comment_reply_placeholder)
}
