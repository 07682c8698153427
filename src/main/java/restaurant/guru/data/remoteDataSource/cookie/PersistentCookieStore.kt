/*
 * Keeps cookies in an insertion-ordered map keyed by domain, path and name, and mirrors every add
 * and remove into preferences. The constructor reloads the saved lines and drops any that
 * HttpCookie.parse rejects. Every public method is synchronized on the store, so the map and the
 * saved copy change together.
 */
package restaurant.guru.data.remoteDataSource.cookie

import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import restaurant.guru.data.Preferences

/**
 * A CookieStore kept in the cookie preferences file, so the session survives a restart. Each
 * cookie is saved under "domain|path|name" as a Set-Cookie style line.
 */
class PersistentCookieStore(
    private val preferences: Preferences
) : CookieStore {

    private val cookies: MutableMap<String, HttpCookie> = LinkedHashMap()

    init {
        preferences.getAllCookies()?.forEach { (key, value) ->
            runCatching { HttpCookie.parse("set-cookie: $value").first() }
                .onSuccess { cookies[key] = it }
        }
    }

    /**
     * add and remove fill a missing domain from the URI host before building this key, so both
     * reach the same entry.
     */
    private fun key(cookie: HttpCookie) = "${cookie.domain}|${cookie.path}|${cookie.name}"

    /**
     * Selects by host only; the cookie's path and secure flag are not compared here.
     */
    private fun matches(cookie: HttpCookie, host: String?) = host != null &&
        (cookie.domain.equals(host, ignoreCase = true) || HttpCookie.domainMatches(cookie.domain, host))

    @Synchronized
    override fun add(uri: URI?, cookie: HttpCookie) {
        if (cookie.domain == null) cookie.domain = uri?.host
        val key = key(cookie)
        // A cookie that has already expired, as a server sends to delete one, removes the stored
        // entry instead of being saved.
        if (cookie.hasExpired()) {
            remove(uri, cookie)
            return
        }
        cookies[key] = cookie
        val line = buildString {
            append("${cookie.name}=${cookie.value}")
            cookie.domain?.let { append("; Domain=$it") }
            cookie.path?.let { append("; Path=$it") }
            // maxAge is relative, so it is saved as an absolute Expires: 3600 s added at 12:00 GMT
            // writes 13:00, and parsing that line at 12:30 leaves about 1800 s. A maxAge of -1
            // writes no Expires.
            if (cookie.maxAge >= 0) {
                val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                    .apply { timeZone = TimeZone.getTimeZone("GMT") }
                append("; Expires=${format.format(Date(System.currentTimeMillis() + cookie.maxAge * 1000))}")
            }
            if (cookie.secure) append("; Secure")
        }
        preferences.saveCookie(key, line)
    }

    @Synchronized
    override fun get(uri: URI): List<HttpCookie> =
        cookies.values.filter { !it.hasExpired() && matches(it, uri.host) }

    @Synchronized
    override fun getCookies(): List<HttpCookie> = cookies.values.toList()

    @Synchronized
    override fun getURIs(): List<URI> = cookies.values.mapNotNull { cookie ->
        cookie.domain?.let { URI("http", it.trimStart('.'), cookie.path ?: "/", null) }
    }

    @Synchronized
    override fun remove(uri: URI?, cookie: HttpCookie): Boolean {
        if (cookie.domain == null) cookie.domain = uri?.host
        val key = key(cookie)
        preferences.removeCookie(key)
        return cookies.remove(key) != null
    }

    @Synchronized
    override fun removeAll(): Boolean {
        val hadCookies = cookies.isNotEmpty()
        cookies.clear()
        preferences.removeAllCookie()
        return hadCookies
    }
}
