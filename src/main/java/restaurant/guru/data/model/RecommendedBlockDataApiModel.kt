/*
 * Recommended block payload holding its translated labels and the recomend_by value, keyed exactly
 * as spelled in the JSON.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecommendedBlockDataApiModel(
    @SerializedName("translates") val translates: RecommendedBlockDataTranslatesApiModel,
    @SerializedName("recomend_by") val recomendBy: String,
): Serializable
