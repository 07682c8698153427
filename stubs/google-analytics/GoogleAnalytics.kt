// Stand-in for Google Analytics v4 (com.google.android.gms.analytics GoogleAnalytics, Tracker, HitBuilders),
// whose classes the served play-services-analytics lacks (its -impl part is not served). A tracker builds
// each hit's parameters from its own fields and the hit builder's, and dispatches it to the log.
package com.google.android.gms.analytics

import android.content.Context
import android.util.Log

class GoogleAnalytics private constructor() {

    fun newTracker(configResId: Int): Tracker = Tracker(configResId)

    companion object {
        private val instance = GoogleAnalytics()

        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context): GoogleAnalytics = instance
    }
}

class Tracker internal constructor(private val configResId: Int) {
    private val fields = HashMap<String, String>()

    fun setClientId(clientId: String?) = set("&cid", clientId)

    fun setScreenName(screenName: String?) = set("&cd", screenName)

    fun enableAdvertisingIdCollection(enabled: Boolean) = set("&ate", if (enabled) "1" else "0")

    fun send(params: Map<String, String>) {
        val hit = HashMap(fields).apply { putAll(params) }
        Log.v("GAv4", "Dispatch hit (tracker config $configResId): $hit")
    }

    private fun set(key: String, value: String?) {
        if (value == null) fields.remove(key) else fields[key] = value
    }
}

class HitBuilders {
    open class HitBuilder<T : HitBuilder<T>> {
        protected val params = HashMap<String, String>()

        fun build(): Map<String, String> = HashMap(params)

        @Suppress("UNCHECKED_CAST")
        protected fun put(key: String, value: String): T = (this as T).also { params[key] = value }
    }

    class ScreenViewBuilder : HitBuilder<ScreenViewBuilder>() {
        init {
            params["&t"] = "screenview"
        }
    }

    class EventBuilder : HitBuilder<EventBuilder>() {
        init {
            params["&t"] = "event"
        }

        fun setCategory(category: String): EventBuilder = put("&ec", category)

        fun setAction(action: String): EventBuilder = put("&ea", action)

        fun setLabel(label: String): EventBuilder = put("&el", label)
    }
}
