/*
 * Holds one string id that Gson reads from the comment_id JSON key.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AddCommentResponse(
    @SerializedName("comment_id")
    val commentId: String
) : Serializable
