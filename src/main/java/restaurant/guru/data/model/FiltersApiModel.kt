/*
 * Gathers the filter lists of one JSON response, so a single Gson parse yields features, cuisines,
 * types, sets, meals and sorting options together.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * sorting is a map of maps keyed by strings from the JSON; the tag_meals key lands in newFeatures,
 * typed like meals and types.
 */
data class FiltersApiModel(
    @SerializedName("features") val features : List<FeatureFilterResponse>,
    @SerializedName("cuisines") val cuisines : List<CuisineFilterResponse>,
    @SerializedName("types") val types : List<TypeFilterResponse>,
    @SerializedName("sets") val sets : List<SetFilterResponse>,
    @SerializedName("sorting") val sorting : Map<String, Map<String, String>>,
    @SerializedName("meals") val meals : List<TypeFilterResponse>,
    @SerializedName("tag_meals") val newFeatures : List<TypeFilterResponse>,
    @SerializedName("distance_name") val distanceName: String?,
    @SerializedName("ai_route") val aiRoute: String?,
) : Serializable
