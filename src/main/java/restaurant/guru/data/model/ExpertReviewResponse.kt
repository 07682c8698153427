/*
 * Holds one expert review's header, content and float rating read from JSON, and is Serializable.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpertReviewResponse(
        @SerializedName("header") val header : String,
        @SerializedName("content") val content : String,
        @SerializedName("rating") val rating : Float
): Serializable
