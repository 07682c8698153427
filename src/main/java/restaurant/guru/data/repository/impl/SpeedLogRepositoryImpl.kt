/*
 * Turns recorded speed logs into a per-path average and sends it through LogApi, and passes
 * reading, clearing and saving of stored logs straight to SpeedEventListener.
 */
package restaurant.guru.data.repository.impl

import restaurant.guru.data.remoteDataSource.SpeedEventListener
import restaurant.guru.data.remoteDataSource.SpeedLog
import restaurant.guru.data.remoteDataSource.SpeedLogs
import restaurant.guru.data.remoteDataSource.api.LogApi
import restaurant.guru.data.repository.SpeedLogRepository

class SpeedLogRepositoryImpl(
    private val logApi: LogApi,
    private val speedEventListener: SpeedEventListener
) : SpeedLogRepository {

    override suspend fun sendLogs(logs: List<SpeedLog>) {
        // Sends the average time per path, paths and times as comma-separated lists
        val listMap = logs.groupBy { it.path }
        // Each group is non-empty, so average() is defined; toLong() truncates, e.g. times 100 and
        // 301 give 200.5, sent as 200.
        val averageTime = listMap.mapValues { it.value.map { it.time }.average().toLong() }
        logApi.speedLog(
            true,
            averageTime.keys.joinToString(SEPARATOR),
            averageTime.values.joinToString(SEPARATOR)
        )
    }

    override fun logs(): SpeedLogs {
        return speedEventListener.prefLogs()
    }

    override fun initialDelay(): Long {
        return speedEventListener.prefLogs().time
    }

    override fun clearLogs() {
        speedEventListener.clearLogs()
    }

    override fun saveLogs() {
        speedEventListener.saveLogs()
    }

    companion object {
        private const val SEPARATOR = ","
    }
}
