/*
 * One timed call: duration in milliseconds, normalized path, success flag.
 */
package restaurant.guru.data.remoteDataSource

import java.io.Serializable

data class SpeedLog(
    val time: Long,
    val path: String,
    val isSuccess: Boolean
) : Serializable
