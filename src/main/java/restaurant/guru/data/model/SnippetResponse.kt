/*
 * Holds one review snippet: its id, text, date string and isTa flag. All are nullable, so any key
 * the payload omits stays null.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SnippetResponse(
        @SerializedName("review_id")
        val reviewId: Long?,
        @SerializedName("is_ta")
        val isTa: Boolean?,
        @SerializedName("snippet")
        val snippet: String?,
        @SerializedName("review_date")
        val reviewDate: String?
) : Serializable
