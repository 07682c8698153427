/*
 * Wraps the review objects found under the reviews key.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReviewCommentsApiModel(@SerializedName("reviews") val reviews: List<ReviewApiModel>) :
    Serializable
