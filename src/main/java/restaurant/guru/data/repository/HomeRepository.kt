/*
 * Declares one suspending load of home lists for an optional location pair and a date-time.
 */
package restaurant.guru.data.repository

import restaurant.guru.data.model.ListsApiModel

interface HomeRepository {

    suspend fun list(
        locationEntry: Pair<String, String>?,
        dateTime: String
    ): ListsApiModel
}
