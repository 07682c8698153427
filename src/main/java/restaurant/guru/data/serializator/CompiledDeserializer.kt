/*
 * Builds a CompiledRanksResponse from a JSON array by mapping each element to a
 * RestaurantCustomRankApiModel, keeping array order. An object payload, null or a primitive
 * produces an empty list.
 */
package restaurant.guru.data.serializator

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import restaurant.guru.data.model.CompiledRanksResponse
import restaurant.guru.data.model.RestaurantCustomRankApiModel

class CompiledDeserializer : JsonDeserializer<CompiledRanksResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CompiledRanksResponse {
        val ranks = mutableListOf<RestaurantCustomRankApiModel>()
        // A fresh Gson is used instead of the passed context, so type adapters registered on the
        // calling Gson are not applied to the rank models.
        val gson = Gson()
        when {
            json is JsonObject -> {
                return CompiledRanksResponse(ranks)
            }

            json is JsonArray -> {
                for (element in json.asJsonArray) {
                    // Each element must be a JSON object; any other element type throws here and
                    // aborts the whole call.
                    val obj = element.asJsonObject
                    val rank = gson.fromJson(obj, RestaurantCustomRankApiModel::class.java)!!
                    ranks.add(rank)
                }
            }
        }
        return CompiledRanksResponse(ranks)
    }
}
