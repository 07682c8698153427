/*
 * Holds a user's profile as Gson maps it from JSON keys onto Kotlin properties, and implements
 * Serializable so the whole object can be passed through Java serialization.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key aboutme fills about, and snake_case keys fill camelCase names; id, dateFirst and
 * both counts are declared non-nullable, while every other field may be null.
 */
data class UserProfileApiModel(
    @SerializedName("id") val id: Long,
    @SerializedName("social_id") val socialId: String?,
    @SerializedName("authProvider") val authProvider: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("website") val website: String?,
    @SerializedName("aboutme") val about: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("date_first") val dateFirst: String,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("city_id") val cityId: Long?,
    @SerializedName("city_name") val cityName: String?,
    @SerializedName("wishlist_count") val wishlistCount: Int,
    @SerializedName("favorite_promotions_count") val favoritePromotionsCount: Int,
    @SerializedName("profile_url") val profileUrl: String?
) : Serializable
