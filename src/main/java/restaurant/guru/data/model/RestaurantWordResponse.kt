/*
 * Holds a words string with its float rating and its snippets, mapped from JSON by Gson. Only the
 * only_ta flag is nullable.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RestaurantWordResponse(
    @SerializedName("words")
    val words: String,
    @SerializedName("rating")
    val rating: Float,
    @SerializedName("only_ta")
    val onlyTa: Boolean?,
    @SerializedName("snippets")
    val snippets: List<SnippetResponse>
) : Serializable
