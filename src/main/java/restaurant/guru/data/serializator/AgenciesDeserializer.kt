/*
 * Converts an agencies payload into an AgenciesResponse map of string to string. It accepts either
 * a flat JSON object of key/value pairs or an array of single-entry objects, and any other input,
 * including null, yields an empty map.
 */
package restaurant.guru.data.serializator

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import restaurant.guru.data.model.AgenciesResponse

class AgenciesDeserializer : JsonDeserializer<AgenciesResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AgenciesResponse {
        val agencies = mutableMapOf<String, String>()
        when {
            json is JsonObject -> {
                for (entry in json.asJsonObject.keySet()) {
                    agencies[entry] = json.asJsonObject.get(entry).asString
                }
            }

            json is JsonArray -> {
                for (element in json.asJsonArray) {
                    val obj = element.asJsonObject
                    // Only the first key of each array element is read, so extra keys are ignored.
                    // An element with no keys makes first() throw, and a repeated key overwrites
                    // the earlier value.
                    val timeKey = obj.keySet().first()
                    agencies[timeKey] = obj.get(timeKey).asString
                }
            }
        }
        return AgenciesResponse(agencies)
    }
}
