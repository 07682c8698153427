/*
 * Times image loads per URL and keeps each finished load as a SpeedLog in memory. startLoad stamps
 * the URL with System.nanoTime; loadSuccess or loadFailure removes that stamp, turns the gap into
 * milliseconds and logs it under a key built from the URL. A completion with no stamp is ignored,
 * and a repeated startLoad overwrites the earlier stamp.
 */
package restaurant.guru.data

import java.util.HashMap
import java.util.concurrent.TimeUnit
import restaurant.guru.data.remoteDataSource.SpeedLog

object LoadImageListener {

    private const val CDN_HEADER_KEY = "x-77-cache"
    private const val CDN_HEADER_VALUE = "HIT"

    private val logs = mutableListOf<SpeedLog>()
    private val urlTimeMap = HashMap<String, Long>()

    /**
     * Searched in order, and the first entry found anywhere in the URL wins: for example,
     * .../w550/a.jpg logs as image/w550, and no match gives image/original.
     */
    private val sizes = listOf(
        "w310",
        "w166",
        "w550",
        "w400",
        "w166",
    )

    fun startLoad(url: String) {
        val time = System.nanoTime()
        urlTimeMap[url] = time
    }

    fun loadSuccess(url: String, header: Map<String, List<String>>?) {
        urlTimeMap.remove(url)?.let { time ->
            val now = System.nanoTime()
            val log = TimeUnit.NANOSECONDS.toMillis(now - time)
            var key = getModeForImageUrl(url)

            if (header
                    ?.get(CDN_HEADER_KEY)
                    ?.any { it.equals(CDN_HEADER_VALUE, true) } == true
            ) {
                key = "cdn/$key"
            }

            addLog(log, key, true)
        }
    }

    fun loadFailure(url: String) {
        urlTimeMap.remove(url)?.let { time ->
            val now = System.nanoTime()
            val log = TimeUnit.NANOSECONDS.toMillis(now - time)
            val key = getModeForImageUrl(url)
            addLog(log, key, false)
        }
    }

    /**
     * Returns the live list itself, so clearLogs empties what a caller already holds.
     */
    fun getListLogs(): List<SpeedLog> = logs

    fun clearLogs() {
        logs.clear()
    }

    private fun addLog(
        tookMs: Long,
        path: String,
        isSuccess: Boolean,
    ) {
        logs.add(
            SpeedLog(
                time = tookMs,
                path = path,
                isSuccess = isSuccess
            )
        )
    }

    private fun getModeForImageUrl(url: String): String {
        sizes.firstOrNull { url.contains(it) }
            ?.takeIf { it.isNotBlank() }
            ?.also { return "image/$it" }
        return "image/original"
    }
}
