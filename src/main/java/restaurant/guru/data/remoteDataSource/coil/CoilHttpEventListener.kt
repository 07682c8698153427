/*
 * Times image HTTP calls and records each one as a SpeedLog. callStart stamps the request URL with
 * System.nanoTime. responseHeadersEnd takes that stamp back, computes the milliseconds until the
 * response headers arrive, and labels the entry by thumbnail size. The label gets a cdn/ prefix
 * when the cache header reads HIT. Entries accumulate until a caller reads them with getListLogs
 * and empties them with clearLogs.
 */
package restaurant.guru.data.remoteDataSource.coil

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Response
import restaurant.guru.data.remoteDataSource.SpeedLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class CoilHttpEventListener : EventListener() {

    companion object {
        private const val CDN_HEADER_KEY = "x-77-cache"
        private const val CDN_HEADER_VALUE = "HIT"
    }

    /**
     * Copy-on-write lets OkHttp threads add entries while a reader iterates over a snapshot.
     */
    private val logs: MutableList<SpeedLog> = CopyOnWriteArrayList()
    /**
     * Keyed by the full URL, so two concurrent calls to one URL share a slot and the later start
     * overwrites the earlier.
     */
    private val urlTimeMap = ConcurrentHashMap<String, Long>()
    /**
     * Checked in list order, so the first substring found in the URL decides the label.
     */
    private val sizes = listOf("w310", "w166", "w550", "w400", "w166")

    override fun callStart(call: Call) {
        val url = call.request().url.toString()
        urlTimeMap[url] = System.nanoTime()
        super.callStart(call)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        val url = call.request().url.toString()
        // remove returns null when no start was stamped, and then nothing is logged. Taking the
        // entry out also keeps the map from growing.
        urlTimeMap.remove(url)?.let { startTime ->
            // Calculate execution time
            val timeCallMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime)
            val modeForImageUrl = getModeForImageUrl(url)
            addLog(
                tookMs = timeCallMillis,
                path = if (response.headers[CDN_HEADER_KEY] == CDN_HEADER_VALUE) "cdn/${modeForImageUrl}" else modeForImageUrl,
                isSuccess = response.isSuccessful
            )
        }
        super.responseHeadersEnd(call, response)
    }

    /**
     * Returns the live list rather than a copy, so later adds and clearLogs are visible through
     * it.
     */
    fun getListLogs() = logs

    fun clearLogs() = logs.clear()

    /**
     * Add log to list
     * @param tookMs long execution time
     * @param path String image mode or cdn/mode
     */
    private fun addLog(tookMs: Long, path: String, isSuccess: Boolean) {
        logs.add(
            SpeedLog(
                time = tookMs,
                path = path,
                isSuccess = isSuccess
            )
        )
    }

    // Picks the first known thumbnail size contained in the url
    private fun getModeForImageUrl(url: String): String {
        val size = sizes.firstOrNull { url.contains(it) }
        // A URL containing w400 yields image/w400, and one with no listed size yields
        // image/original.
        return if (!size.isNullOrBlank()) "image/$size" else "image/original"
    }
}
