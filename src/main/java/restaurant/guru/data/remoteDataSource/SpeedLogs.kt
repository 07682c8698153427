/*
 * A saved batch of speed entries with its wall-clock start time.
 */
package restaurant.guru.data.remoteDataSource

import java.io.Serializable

data class SpeedLogs(
    val time: Long,
    val logs: List<SpeedLog>
) : Serializable
