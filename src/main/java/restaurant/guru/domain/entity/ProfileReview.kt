/*
 * Holds one review from a profile, with its type, text, rating, dates, photos and reply count,
 * kept Serializable.
 */
package restaurant.guru.domain.entity

import java.io.Serializable
import restaurant.guru.data.model.reviews.ReviewObjectType

data class ProfileReview (
    val id: Long,
    val type: ReviewObjectType,
    val content: String,
    val rating: Int,
    val postedDate: String,
    val publishDate: String,
    val imageUrl: String,
    val name: String,
    val placeId: Long,
    val photosUrls: List<String>,
    val countAnswers: Int
): Serializable
