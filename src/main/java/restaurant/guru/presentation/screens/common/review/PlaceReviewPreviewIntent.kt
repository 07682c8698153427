/*
 * Lists the actions a review preview passes to its handler. Review and answer actions pass the
 * Long id of their item.
 */
package restaurant.guru.presentation.screens.common.review

interface PlaceReviewPreviewIntent {
    fun onEditReviewClick(id: Long)
    fun onRemoveReviewClick(id: Long)
    fun onPlaceReviewClick(id: Long)
    fun onChangeExpandClick(id: Long)
    fun onShowAnswersClick(id: Long)
    fun onAnswerLikeClick(id: Long)
    fun onAnswerDisLikeClick(id: Long)
    fun onAnswerCommentingClick(id: Long)
    fun onAnswerReviewPhotoClick(id: Long)
    /**
     * Unlike the other actions, a photo tap passes the photo's string rather than an id.
     */
    fun onPhotoInReviewClick(photo: String)
}
