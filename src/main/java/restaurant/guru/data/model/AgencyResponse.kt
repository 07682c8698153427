/*
 * Describes one agency's name, review count, rating and review links as parsed by Gson; every
 * field is nullable, so any may be absent.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

data class AgencyResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("count_reviews")
    val countReviews: Int?,
    @SerializedName("rating")
    val rating: Float?,
    @SerializedName("link_name")
    val linkName: String?,
    @SerializedName("link_on_agency_reviews")
    val linkOnAgencyReviews: String?
)
