/*
 * Declares speed-log handling with an initial delay value, where only sendLogs suspends and it
 * takes an explicit list of SpeedLog entries.
 */
package restaurant.guru.data.repository

import restaurant.guru.data.remoteDataSource.SpeedLog
import restaurant.guru.data.remoteDataSource.SpeedLogs

interface SpeedLogRepository {
    fun initialDelay(): Long

    fun saveLogs()

    suspend fun sendLogs(logs: List<SpeedLog>)

    fun clearLogs()

    fun logs(): SpeedLogs
}
