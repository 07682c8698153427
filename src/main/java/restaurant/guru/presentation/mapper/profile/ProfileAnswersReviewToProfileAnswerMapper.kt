/*
 * Turns domain answer reviews into Compose-ready answer items for a profile screen, one item per
 * review in the same order. The public invoke maps each element through toUi and returns the
 * result as an immutable list, passing userId down only to decide ownership.
 */
package restaurant.guru.presentation.mapper.profile

import android.text.SpannedString
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import restaurant.guru.domain.entity.AnswerReview
import restaurant.guru.presentation.screens.common.models.PlaceCommentAnswerInfo
import restaurant.guru.utils.toAnnotatedString
import javax.inject.Inject

class ProfileAnswersReviewToProfileAnswerMapper @Inject constructor() {

    operator fun invoke(domain: List<AnswerReview>, userId: Long): ImmutableList<PlaceCommentAnswerInfo> {
        return domain.map { toUi(it, userId) }.toImmutableList()
    }

    /**
     * Like and dislike counts become mutable int state seeded from the review. The like and
     * dislike flags start false, and photos and the parent reviewer name start empty. isOwner is
     * true only when the review's authorId equals the given userId.
     */
    private fun toUi(review: AnswerReview, userId: Long): PlaceCommentAnswerInfo {
        // The plain review text is wrapped as a SpannedString so the comment field can take it as
        // an annotated string.
        val text = SpannedString.valueOf(review.review)
        return PlaceCommentAnswerInfo(
            objectId = review.objectId,
            commentId = review.id,
            parentId = review.parentId,
            replyId = review.replyId,
            name = review.author,
            photoUrl = review.avatarUrl,
            postedDate = review.postedData,
            comment = text.toAnnotatedString(),
            likeCount = mutableIntStateOf(review.likesCount),
            dislikeCount = mutableIntStateOf(review.disLikeCount),
            parentReviewPersonName = "",
            isOwner = review.authorId == userId,
            photos = persistentListOf(),
            isLike = mutableStateOf(false),
            isDislike = mutableStateOf(false)
        )
    }
}
