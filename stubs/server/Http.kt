// Request plumbing for the replacement backend (GuruServer.kt): query, form and multipart parsing on
// top of the JDK's com.sun.net.httpserver, the session cookie, and the error answers the app reads.
package restaurant.guru.server

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import kotlin.text.Charsets.ISO_8859_1
import kotlin.text.Charsets.UTF_8

class Part(val name: String, val filename: String?, val type: String?, val bytes: ByteArray)

/** An answer other than 200 with the given JSON body (401 for a missing session, 400 for bad input, ...). */
class Fail(val code: Int, val body: Any = mapOf("success" to 0, "errors" to emptyList<String>())) : Exception()

/** Non-JSON answers: images and the tiny web pages that links point at. */
class Raw(val type: String, val bytes: ByteArray, val code: Int = 200)

class Session(val id: String) {
    var userId: Long? = null
    val config = mutableMapOf<String, String>()
    var subscribed: Boolean? = null
    var requests = 0
    var rated = false
    val chat = ChatState()
}

class Req(val ex: HttpExchange) {
    val path: String = ex.requestURI.rawPath.trimEnd('/')
    val query = parse(ex.requestURI.rawQuery)
    val body: ByteArray = ex.requestBody.readBytes()
    private val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
    val form = if (type.startsWith("application/x-www-form-urlencoded")) parse(String(body, UTF_8)) else emptyMap()
    val parts = if (type.startsWith("multipart/")) multipart(body, type) else emptyList()
    val base = "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1")
    val cookies: Map<String, String> = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(";") }
        .filter { "=" in it }.associate { it.substringBefore("=").trim() to it.substringAfter("=").trim() }
    lateinit var session: Session

    /** A parameter from the query, the form body or a text part of a multipart body. */
    fun p(k: String): String? = (query[k] ?: form[k])?.firstOrNull()
        ?: parts.firstOrNull { it.name == k && it.filename == null }?.let { String(it.bytes, UTF_8) }

    /** The last value of a key that may come twice (the wishlist's perpage). */
    fun last(k: String) = (query[k] ?: form[k])?.lastOrNull()
    fun int(k: String) = p(k)?.trim()?.toIntOrNull()
    fun long(k: String) = p(k)?.trim()?.toLongOrNull()

    /** Comma lists; two groups on one key come joined with ", ". */
    fun ids(k: String) = p(k).orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }

    /** "lat,lng" as sent in geo and geo_point; "null,null" and the like give null. */
    fun geo(k: String) = p(k)?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }?.let { it[0] to it[1] }

    companion object {
        fun parse(s: String?): Map<String, List<String>> = s.orEmpty().split("&").filter { it.isNotEmpty() }
            .map { dec(it.substringBefore("=")) to dec(if ("=" in it) it.substringAfter("=") else "") }
            .groupBy({ it.first }, { it.second })

        private fun dec(s: String) = runCatching { URLDecoder.decode(s, UTF_8) }.getOrDefault(s)

        fun multipart(body: ByteArray, type: String): List<Part> {
            val boundary = "--" + type.substringAfter("boundary=").substringBefore(";").trim('"')
            return String(body, ISO_8859_1).split(boundary).drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
                val head = chunk.substringBefore("\r\n\r\n")
                val name = Regex("(?<![a-z])name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
                Part(
                    name, Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1),
                    Regex("(?i)content-type:\\s*(\\S+)").find(head)?.groupValues?.get(1),
                    chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(ISO_8859_1),
                )
            }
        }
    }
}

/** A small solid-colour PNG; the colour comes from the key, so each picture looks the same every time. */
fun png(key: String, w: Int = 16, h: Int = 12): ByteArray {
    val c = ServerData.absHash(key)
    val rgb = byteArrayOf((90 + c % 140).toByte(), (90 + c / 140 % 140).toByte(), (90 + c / 19600 % 140).toByte())
    val raw = java.io.ByteArrayOutputStream()
    repeat(h) { raw.write(0); repeat(w) { raw.write(rgb) } }
    val out = java.io.ByteArrayOutputStream()
    fun chunk(t: String, d: ByteArray) {
        val crc = java.util.zip.CRC32().apply { update(t.toByteArray()); update(d) }
        out.write(java.nio.ByteBuffer.allocate(4).putInt(d.size).array()); out.write(t.toByteArray()); out.write(d)
        out.write(java.nio.ByteBuffer.allocate(4).putInt(crc.value.toInt()).array())
    }
    out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
    chunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array())
    val z = java.io.ByteArrayOutputStream().also { java.util.zip.DeflaterOutputStream(it).use { d -> d.write(raw.toByteArray()) } }
    chunk("IDAT", z.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}
