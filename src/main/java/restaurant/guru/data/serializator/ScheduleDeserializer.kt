/*
 * Builds a ScheduleResponse map from either an object keyed by name or an array of single-key
 * objects, where each value is a JSON array of strings. Other input gives an empty map.
 */
package restaurant.guru.data.serializator

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import restaurant.guru.data.model.ScheduleResponse

class ScheduleDeserializer : JsonDeserializer<ScheduleResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ScheduleResponse {
        val schedules = mutableMapOf<String, List<List<String>>>()
        when {
            json is JsonObject -> {
                for (entry in json.asJsonObject.keySet()) {
                    // Each value is wrapped in an extra list, so {"mon":["10:00","22:00"]} becomes
                    // "mon" -> [["10:00","22:00"]]. A value that is not an array throws.
                    json.asJsonObject.get(entry).asJsonArray.map {
                        it.asString
                    }.also { schedules[entry] = listOf(it) }
                }
            }

            json is JsonArray -> {
                for (element in json.asJsonArray) {
                    val obj = element.asJsonObject
                    // As in the object branch, only the first key of each element counts, and a
                    // later duplicate key overwrites the earlier entry.
                    val timeKey = obj.keySet().first()
                    obj.get(timeKey).asJsonArray.map {
                        it.asString
                    }.also { schedules[timeKey] = listOf(it) }
                }
            }
        }
        return ScheduleResponse(schedules)
    }
}
