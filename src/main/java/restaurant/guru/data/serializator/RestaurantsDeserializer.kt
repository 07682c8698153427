/*
 * Turns a restaurants payload into a RestaurantsResponse list. It accepts an array of restaurant
 * objects, a single restaurant object, or an object whose values are restaurant objects under
 * arbitrary keys. Each restaurant is built through the Gson context, so adapters registered for
 * RestaurantFullApiModel are used. Keys of the keyed form are discarded.
 */
package restaurant.guru.data.serializator

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import restaurant.guru.data.model.RestaurantFullApiModel
import restaurant.guru.data.model.RestaurantsResponse

class RestaurantsDeserializer  : JsonDeserializer<RestaurantsResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): RestaurantsResponse {
        val listRestaurants = mutableListOf<RestaurantFullApiModel>()
        when {
            json is JsonArray -> {
                // A null context or a null result skips the element, but a failing element is not
                // caught here and aborts the whole call.
                json.asJsonArray.forEach { element ->
                    context?.deserialize<RestaurantFullApiModel>(
                        element,
                        RestaurantFullApiModel::class.java
                    )?.let {
                        listRestaurants.add(it)
                    }
                }
            }

            json is JsonObject -> {
                // An "id" key marks the object as one restaurant rather than a map of restaurants.
                // If that single parse fails, the error is dropped and the list stays empty.
                if (json.asJsonObject.keySet().contains("id")) {
                    runCatching {
                        context?.deserialize<RestaurantFullApiModel>(
                            json,
                            RestaurantFullApiModel::class.java
                        )!!
                    }
                        .onSuccess {
                            listRestaurants.add(it)
                        }

                } else {
                    json.asJsonObject.keySet().forEach {
                        // Each value is parsed on its own. A non-object value, a null context or a
                        // parse failure is caught, printed and skipped, so one bad entry does not
                        // lose the others.
                        runCatching {
                            context?.deserialize<RestaurantFullApiModel>(
                                json.asJsonObject.get(it).asJsonObject.also {
                                    println("asJsonObject: $it")
                                },
                                RestaurantFullApiModel::class.java
                            )!!
                        }
                            .onSuccess {
                                println("onSuccess: $it")
                                listRestaurants.add(it)
                            }
                            .onFailure {
                                println("onFailure: $it")
                            }


                    }
                }
            }
        }
        return RestaurantsResponse(listRestaurants)
    }
}
