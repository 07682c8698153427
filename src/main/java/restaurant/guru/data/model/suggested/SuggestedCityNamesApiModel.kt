/*
 * Holds a city's names from JSON: a base name, variants keyed by language code, an older name, and
 * an osm_type and osm_id pair.
 */
package restaurant.guru.data.model.suggested

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null. Because osmId is an Int, a JSON number outside Int range makes
 * parsing fail.
 */
data class SuggestedCityNamesApiModel(
    @SerializedName(value = "name")
    val name: String? = null,
    @SerializedName(value = "de")
    val de: String? = null,
    @SerializedName(value = "en")
    val en: String? = null,
    @SerializedName(value = "es")
    val es: String? = null,
    @SerializedName(value = "fr")
    val fr: String? = null,
    @SerializedName(value = "it")
    val it: String? = null,
    @SerializedName(value = "ru")
    val ru: String? = null,
    @SerializedName(value = "old_name")
    val oldName: String? = null,
    @SerializedName(value = "osm_type")
    val osmType: String? = null,
    @SerializedName(value = "osm_id")
    val osmId: Int? = null
)
