/*
 * Forwards a tap on a photo inside a review answer to the intent, passing the answer's comment id
 * rather than the photo itself.
 */
package restaurant.guru.presentation.screens.common.review

import restaurant.guru.presentation.screens.common.models.PlaceCommentAnswerInfo

internal class AnswerReviewPhotoClick(
    private val intent: PlaceReviewPreviewIntent,
    private val info: PlaceCommentAnswerInfo,
) : Function0<Unit> {
    override fun invoke() {
        intent.onAnswerReviewPhotoClick(info.commentId)
    }
}
