/*
 * Holds one related restaurant as Gson reads it from JSON. Each field is bound to its JSON key
 * through SerializedName.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Rating is typed Any?, so Gson keeps whatever JSON value arrives there. Only id, name and
 * schedule are non-null types.
 */
data class RestaurantRelatedApiModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("votes_count")
    val votesCount: Int?,
    @SerializedName("rating")
    val rating: Any?,
    @SerializedName("top_rank")
    val topRank: RestaurantTopRankApiModel?,
    @SerializedName("schedule")
    val scheduleResponse: ScheduleResponse,
    @SerializedName("photo")
    val photo: Map<String, String>?,
    @SerializedName("rating_stars")
    val ratingsStarsResponse: RestaurantRankRatingsStarsResponse?
) : Serializable
