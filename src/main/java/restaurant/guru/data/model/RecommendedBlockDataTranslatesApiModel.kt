/*
 * Holds the translated best_in_city label for a recommended block.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecommendedBlockDataTranslatesApiModel(
    @SerializedName("best_in_city") val bestInCity: String
): Serializable
