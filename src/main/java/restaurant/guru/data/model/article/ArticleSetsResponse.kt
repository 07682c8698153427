/*
 * Carries one article set record parsed by Gson, with each JSON key mapped through SerializedName
 * onto a property of the matching camel-case name.
 */
package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String, including set_id, cuisine_id and order, so callers must
 * null-check and convert values themselves; a key missing from the JSON leaves null.
 */
data class ArticleSetsResponse(
    @SerializedName("type") val type: String?,
    @SerializedName("type_filter") val typeFilter: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("name_clean") val nameClean: String?,
    @SerializedName("places") val places: String?,
    @SerializedName("order") val order: String?,
    @SerializedName("set_id") val setId: String?,
    @SerializedName("cuisine_id") val cuisineId: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("url_postfix") val urlPostfix: String?,
    @SerializedName("url_slug") val urlSlug: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("search_name") val searchName: String?,
    @SerializedName("alias") val alias: String?
)
