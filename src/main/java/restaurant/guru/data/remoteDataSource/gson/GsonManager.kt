/*
 * Supplies one configured Gson that maps five response types through their own deserializers,
 * while all other types use Gson's reflection.
 */
package restaurant.guru.data.remoteDataSource.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import restaurant.guru.data.model.AgenciesResponse
import restaurant.guru.data.model.CompiledRanksResponse
import restaurant.guru.data.model.RestaurantsResponse
import restaurant.guru.data.model.ReviewAgenciesResponse
import restaurant.guru.data.model.ScheduleResponse
import restaurant.guru.data.serializator.AgenciesDeserializer
import restaurant.guru.data.serializator.CompiledDeserializer
import restaurant.guru.data.serializator.RestaurantsDeserializer
import restaurant.guru.data.serializator.ReviewAgenciesDeserializer
import restaurant.guru.data.serializator.ScheduleDeserializer

/**
 * Builds the Gson used for every API response, with the deserializers for the fields whose JSON
 * shape varies.
 */
class GsonManager {

    /**
     * Each call builds a new instance. registerTypeAdapter matches only the exact class, not
     * subclasses, and setLenient makes the parser accept JSON that strict mode rejects, such as
     * unquoted names.
     */
    fun getGson(): Gson = GsonBuilder()
        .registerTypeAdapter(AgenciesResponse::class.java, AgenciesDeserializer())
        .registerTypeAdapter(CompiledRanksResponse::class.java, CompiledDeserializer())
        .registerTypeAdapter(RestaurantsResponse::class.java, RestaurantsDeserializer())
        .registerTypeAdapter(ReviewAgenciesResponse::class.java, ReviewAgenciesDeserializer())
        .registerTypeAdapter(ScheduleResponse::class.java, ScheduleDeserializer())
        .setLenient()
        .create()
}
