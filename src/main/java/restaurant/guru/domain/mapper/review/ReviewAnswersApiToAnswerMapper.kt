/*
 * Maps an answers API response to AnswerReview domain objects for one reviewed object, stamping
 * each with the given objectId and replacing missing fields with defaults.
 */
package restaurant.guru.domain.mapper.review

import javax.inject.Inject

import restaurant.guru.data.model.reviews.AnswerApiModel
import restaurant.guru.data.model.reviews.AnswersApiModel
import restaurant.guru.domain.entity.AnswerReview

class ReviewAnswersApiToAnswerMapper @Inject constructor() {

    /**
     * Answers with a null id are dropped and the rest keep their order, so the id fallback of -1
     * below is never reached through this entry point.
     */
    operator fun invoke(data: AnswersApiModel, objectId: Long) =
        data.reviews.mapNotNull { model -> model.id?.let { model.toDomain(objectId) } }

    private fun AnswerApiModel.toDomain(objectId: Long) = AnswerReview(
        id = id ?: -1,
        authorId = authorId ?: -1,
        objectId = objectId,
        avatarUrl = avatarUrl ?: "",
        author = author ?: "",
        postedData = postedData ?: "",
        review = review ?: "",
        likesCount = likesCount ?: 0,
        disLikeCount = disLikeCount ?: 0,
        replyId = replyId ?: -1,
        parentId = parentId
    )
}
