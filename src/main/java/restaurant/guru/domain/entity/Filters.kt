package restaurant.guru.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import restaurant.guru.data.model.CuisineFilterResponse
import restaurant.guru.data.model.FeatureFilterResponse
import restaurant.guru.data.model.SetFilterResponse
import restaurant.guru.data.model.TypeFilterResponse

/**
 * Class for filters including their options
 */
data class Filters(
    @SerializedName("cuisines")
    val cuisines: List<CuisineFilterResponse>,
    @SerializedName("sets")
    val sets: List<SetFilterResponse>,
    @SerializedName("types")
    val types: List<TypeFilterResponse>,
    @SerializedName("features")
    @Deprecated("Use tag_meals")
    val features: List<FeatureFilterResponse>,
    @SerializedName("sorting")
    val sorting: Map<String, Map<String, String>>,
    @SerializedName("meals")
    val meals: List<TypeFilterResponse>,
    @SerializedName("tag_meals")
    val newFeatures: List<TypeFilterResponse>
) : Serializable
