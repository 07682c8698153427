/*
 * Times successful OkHttp calls from callStart to callEnd and records each duration in memory
 * under a normalized path. saveLogs merges those entries into Preferences. Start times sit in
 * urlTimeMap keyed by Call, and results sit in logs. Each has its own lock because callbacks can
 * arrive on several threads.
 */
package restaurant.guru.data.remoteDataSource

import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.EventListener

import restaurant.guru.data.Preferences

class SpeedEventListener(private val preferences: Preferences) : EventListener() {

    private val logs = mutableListOf<SpeedLog>()
    /**
     * Keyed by the call itself, so the start and end of a call must match on it.
     */
    private val urlTimeMap = hashMapOf<Call, Long>()

    override fun callStart(call: Call) {
        val url = call.request().url.toString()
        // Calls whose URL contains IGNORE_PATH get no start time, so callEnd finds nothing and
        // records no entry.
        if (!url.contains(IGNORE_PATH))
            synchronized(urlTimeMap) { urlTimeMap[call] = System.nanoTime() }
        super.callStart(call)
    }

    @Suppress("RegExpRedundantEscape")
    override fun callEnd(call: Call) {
        val urlHttp = call.request().url
        val time = synchronized(urlTimeMap) { urlTimeMap.remove(call) }
        if (time != null) {
            val took = TimeUnit.MILLISECONDS.convert(System.nanoTime() - time, TimeUnit.NANOSECONDS)
            // Single digits, such as the 2 in v2, are not replaced, so the prefix removal still
            // matches: /api/v2/places/12345/ ends as places/id.
            val url = urlHttp.encodedPath
                // Replace numeric ids so that equal endpoints share one path
                .replace(Regex("\\d{2,}"), "id")
                .removePrefix("/api/v2/")
                .removeSuffix("/")
            addLog(took, url)
        }
        super.callEnd(call)
    }

    fun prefLogs(): SpeedLogs = preferences.getSpeedLog().let {
        SpeedLogs(
            time = it.time,
            logs = it.logs + synchronized(logs) { logs.toList() }
        )
    }

    private fun addLog(tookMs: Long, path: String) {
        synchronized(logs) { logs.add(SpeedLog(tookMs, path, true)) }
    }

    fun saveLogs() = synchronized(logs) {
        val prefLogs = preferences.getSpeedLog()
        // A stored time of 0 means nothing has been saved yet, so a new batch starts now.
        // Otherwise new entries go before the stored ones and the stored start time is kept.
        val result = if (prefLogs.time == 0L) SpeedLogs(
            time = System.currentTimeMillis(),
            logs = logs.toList()
        ) else SpeedLogs(
            time = prefLogs.time,
            logs = logs + prefLogs.logs
        )
        preferences.saveSpeedLog(result)
        logs.clear()
    }

    fun clearLogs() {
        synchronized(logs) {
            logs.clear()
            preferences.clearSpeedLogs()
        }
    }

    private companion object {
        @Deprecated("most likely not needed")
        const val IGNORE_PATH = "speed_log"
    }
}
