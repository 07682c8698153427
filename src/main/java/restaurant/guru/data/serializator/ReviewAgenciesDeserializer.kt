/*
 * Collects AgencyResponse items into a ReviewAgenciesResponse, handing each item to the Gson
 * context. The input can be an object whose values are agencies or an array of agencies; other
 * input gives an empty list.
 */
package restaurant.guru.data.serializator

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import restaurant.guru.data.model.AgencyResponse
import restaurant.guru.data.model.ReviewAgenciesResponse

class ReviewAgenciesDeserializer : JsonDeserializer<ReviewAgenciesResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ReviewAgenciesResponse {
        val listReviewAgencies = mutableListOf<AgencyResponse>()
        when {
            json is JsonObject -> {
                // Object keys are discarded, so only the values become list entries, in key
                // iteration order.
                json.asJsonObject.keySet().forEach {
                    // There is no runCatching here, so an element that fails to deserialize
                    // propagates its exception. A null context or a null result adds nothing.
                    context?.deserialize<AgencyResponse>(
                        json.asJsonObject.get(
                            it
                        ), AgencyResponse::class.java
                    )?.let {
                        listReviewAgencies.add(it)
                    }
                }
            }

            json is JsonArray -> {
                json.asJsonArray.forEach {
                    context?.deserialize<AgencyResponse>(
                        it,
                        AgencyResponse::class.java
                    )?.let {
                        listReviewAgencies.add(it)
                    }
                }
            }
        }

        return ReviewAgenciesResponse(listReviewAgencies)
    }
}
