/*
 * Holds one suggestion entry parsed from JSON by Gson, mapping keys such as place_id and
 * address_formatted onto Kotlin properties. The local, city and country names, the viewport and
 * geo objects, and each entry of the lists array are read into their own model classes.
 */
package restaurant.guru.data.model.suggested

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * Keys absent from the JSON then keep their defaults: nested objects become empty instances and
 * lists an empty ArrayList. A key sent as explicit null still yields null.
 */
data class SuggestedApiModel(
    @SerializedName(value = "id")
    val id: String? = null,
    @SerializedName(value = "place_id")
    val placeId: String? = null,
    @SerializedName(value = "name")
    val name: String? = null,
    @SerializedName(value = "local_names")
    val localNames: SuggestedLocalNamesApiModel? = SuggestedLocalNamesApiModel(),
    @SerializedName(value = "city_names")
    val cityNames: SuggestedCityNamesApiModel? = SuggestedCityNamesApiModel(),
    @SerializedName(value = "country_names")
    val countryNames: SuggestedCountryNamesApiModel? = SuggestedCountryNamesApiModel(),
    @SerializedName(value = "address_formatted")
    val address: String? = null,
    @SerializedName(value = "viewport")
    val viewport: SuggestedViewportApiModel? = SuggestedViewportApiModel(),
    @SerializedName(value = "geo")
    val geo: SuggestedGeoApiModel? = SuggestedGeoApiModel(),
    @SerializedName(value = "type")
    val type: String? = null,
    @SerializedName(value = "balance")
    val balance: Double? = null,
    @SerializedName(value = "importance")
    val importance: Double? = null,
    @SerializedName(value = "calculated_importance")
    val calculatedImportance: Double? = null,
    @SerializedName(value = "lists")
    val lists: ArrayList<SuggestedListsApiModel> = ArrayList(),
    @SerializedName(value = "sugg_rating")
    val suggRating: Int? = null,
    @SerializedName(value = "image")
    val image: String? = null,
    @SerializedName(value = "rating")
    val rating: String? = null
)
