/*
 * Holds the values passed into the add-review screen as one Serializable object.
 */
package restaurant.guru.presentation.screens.review.add_review.models

import java.io.Serializable

import restaurant.guru.data.model.reviews.ReviewObjectType
import restaurant.guru.domain.entity.Photo

/**
 * Only objectId, objectType and title must be given; left out, the ids, author and score stay
 * null, and photos and content stay empty.
 */
data class AddReviewIncoming(
    val objectId: String,
    val objectType: ReviewObjectType,
    val title: String,
    val parentId: Long? = null,
    val replyId: Long? = null,
    val cid: Long? = null,
    val author: String? = null,
    val score: Int? = null,
    val photos: List<Photo> = emptyList(),
    val content: String = ""
) : Serializable
