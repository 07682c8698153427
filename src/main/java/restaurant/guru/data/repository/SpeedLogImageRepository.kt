/*
 * Declares saving, sending, clearing and reading image speed logs, where only sending suspends.
 */
package restaurant.guru.data.repository

import restaurant.guru.data.remoteDataSource.SpeedLogs

interface SpeedLogImageRepository {

    fun saveLogs()

    suspend fun sendImageLogs()

    fun clearLogs()

    fun logs(): SpeedLogs
}
