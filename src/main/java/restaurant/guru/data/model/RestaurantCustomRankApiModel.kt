/*
 * Gson parses a restaurant's ranking entry into these fields, which are all nullable strings.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

/**
 * Because rank and of are strings, comparing them as numbers first needs parsing.
 */
data class RestaurantCustomRankApiModel(
    @SerializedName("rank") val rank: String?,
    @SerializedName("of") val of: String?,
    @SerializedName("rank_type") val rankType: String?,
    @SerializedName("rank_type_id") val rankTypeId: String?,
    @SerializedName("typing_name") val typingName: String?,
    @SerializedName("compiled") val compiled: String?,
    @SerializedName("city_id") val cityId: String?,
    @SerializedName("country_id") val countryId: String?
)
