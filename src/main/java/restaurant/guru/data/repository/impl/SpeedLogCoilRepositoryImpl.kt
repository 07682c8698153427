/*
 * Collects image-load timings from the Coil HTTP event listener, merges them with a batch stored
 * in Preferences, and reports per-path statistics to the log API. logs() is the single merge
 * point: sendImageLogs aggregates its result, saveLogs stores it and then empties the listener,
 * and clearLogs empties both stores. The stored batch keeps the start time set when it was first
 * saved, so repeated save cycles build up under that one time until cleared.
 */
package restaurant.guru.data.repository.impl

import restaurant.guru.data.Preferences
import restaurant.guru.data.remoteDataSource.SpeedLogs
import restaurant.guru.data.remoteDataSource.api.LogApi
import restaurant.guru.data.remoteDataSource.coil.CoilHttpEventListener
import restaurant.guru.data.repository.SpeedLogImageRepository

class SpeedLogCoilRepositoryImpl(
    private val logApi: LogApi,
    private val coilHttpEventListener: CoilHttpEventListener,
    private val preferences: Preferences
) : SpeedLogImageRepository {

    override suspend fun sendImageLogs() {
        val allLogs = logs()
        if (allLogs.logs.isEmpty()) return
        // groupBy keeps paths in first-seen order and mapValues keeps that order, so the keys and
        // every value list joined below line up by position.
        val logMap = allLogs.logs.groupBy { it.path }.mapValues { (_, v) ->
            val successOnly = v.filter { it.isSuccess }
            val averageCommon = v.map { it.time }.average()
            // average() of an empty list is NaN, and NaN.toLong() below gives 0, so a path with no
            // successful loads reports a success average of 0; failures behave the same way.
            val averageSuccess = successOnly.map { it.time }.average()
            val successCount = successOnly.size
            val averageFailure =
                v.filter { it.isSuccess.not() }.map { it.time }.average()
            val failureCount = v.size - successOnly.size
            SpeedLogFullInfo(
                averageCommon = averageCommon,
                averageSuccess = averageSuccess,
                averageFailure = averageFailure,
                successCount = successCount,
                failureCount = failureCount
            )
        }
        // Each field is one comma-joined list with one entry per path, and averages are truncated
        // to whole numbers. For example, A 100 ms ok, A 300 ms failed and B 50 ms ok give uri A,B,
        // common 200,50, success 100,50, failure 300,0, success counts 1,1 and failure counts 1,0.
        logApi.speedLog(
            isImageLog = true,
            uri = logMap.keys.joinToString(separator = SEPARATOR),
            commonAverageTime = logMap.map { it.value.averageCommon.toLong().toString() }
                .joinToString(SEPARATOR),
            averageFailureTime = logMap.map { it.value.averageFailure.toLong().toString() }
                .joinToString(SEPARATOR),
            averageSuccessTime = logMap.map { it.value.averageSuccess.toLong().toString() }
                .joinToString(SEPARATOR),
            successCount =  logMap.map { it.value.successCount.toString() }
                .joinToString(SEPARATOR),
            failureCount =  logMap.map { it.value.failureCount.toString() }
                .joinToString(SEPARATOR)
        )
    }

    override fun logs(): SpeedLogs {
        val newLogs = coilHttpEventListener.getListLogs()
        val previousLogs = preferences.getCoilSpeedLog()
        // A stored time of 0 means no batch is saved yet, so the current time becomes the batch
        // start. Otherwise the stored start is kept, and new entries are placed ahead of the
        // stored ones.
        return if (previousLogs.time == 0L) {
            SpeedLogs(System.currentTimeMillis(), newLogs)
        } else {
            SpeedLogs(previousLogs.time, newLogs + previousLogs.logs)
        }
    }

    override fun clearLogs() {
        coilHttpEventListener.clearLogs()
        preferences.clearCoilSpeedLogs()
    }

    override fun saveLogs() {
        // The listener is cleared only after saving. logs() adds listener entries to the stored
        // ones, so leaving them in the listener would count them twice on the next call.
        preferences.saveCoilSpeedLog(logs())
        coilHttpEventListener.clearLogs()
    }

    private data class SpeedLogFullInfo(
        val averageCommon: Double,
        val averageSuccess: Double,
        val averageFailure: Double,
        val successCount: Int,
        val failureCount: Int
    )

    companion object {
        private const val SEPARATOR = ","
    }

}
