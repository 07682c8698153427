/*
 * Holds the data for one place's review preview card: the rating breakdown text, photos, and the
 * replies under it.
 */
package restaurant.guru.presentation.screens.common.models

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList
import restaurant.guru.data.model.reviews.ReviewObjectType

/**
 * isExpand, isAnswersVisible and answers are MutableState so the card can expand, toggle and fill
 * its replies in place, while countAnswers is a plain Int that does not follow answers' size.
 */
data class PlaceReviewPreviewInfo(
    val reviewId: Long,
    val objectId: Long,
    val objectType: ReviewObjectType,
    val placeUrl: String,
    val placeName: String,
    val placeRating: Float,

    val reviewDescription: String,
    val photos: ImmutableList<String>,
    val isExpand: MutableState<Boolean>,

    val postedDate: String,
    val services: String,
    val kitchen: String,
    val atmosphere: String,
    val price: String,

    val countAnswers: Int,
    val isAnswersVisible: MutableState<Boolean>,
    val answers: MutableState<ImmutableList<PlaceCommentAnswerInfo>>
)
