// Stands in for the chat host's assistant (POST pierre_assistant, see API.md §3.13 and §4.12): each message
// is answered from the data, with the places that match its words in the city or location sent. The
// answers are HTML fragments in the shape domain/chat/ChatHtmlResponseParser reads.
//
// The body may be form-encoded, multipart (as data/repository/impl/ChatRepositoryImpl sends it) or JSON.
// The call is told by "action" (open, first_message, ping, message, clear, select_history, location), or
// else by its fields: hash selects a history, content (or message / text) is a message; hidden=1 keeps
// the message out of the transcript; city is a city name, geo is "lat,lng". The hidden messages
// "#GEO lat, lng" and "#MAP lat, lng" set the place to search around.
package restaurant.guru.server

import com.google.gson.JsonParser
import java.time.LocalTime

class Conversation(val hash: String) {
    val html = mutableListOf<String>()
    var title: String? = null
    var time = LocalTime.now().toString().take(5)
}

class ChatState {
    var current = Conversation(token().take(10))
    val history = mutableListOf<Conversation>()
    var pending: String? = null
    var last: String? = null
    var city: City? = null
    var geo: Pair<Double, Double>? = null
}

class Chat(private val s: GuruServer) {
    private val stop = setOf("the", "and", "for", "with", "near", "nearby", "best", "good", "place", "places", "where", "can", "eat", "find",
        "want", "some", "any", "restaurant", "restaurants", "open", "now", "cheap", "what", "show", "please", "me", "in", "a", "to", "is", "are")

    fun answer(r: Req): Map<String, Any?> {
        val json = if (r.body.isNotEmpty() && r.body[0] == '{'.code.toByte()) JsonParser.parseString(String(r.body)).asJsonObject else null
        fun p(k: String) = r.p(k) ?: json?.get(k)?.takeIf { it.isJsonPrimitive }?.asString
        val st = r.session.chat
        val text = (p("content") ?: p("message") ?: p("text"))?.trim().orEmpty()
        (p("city")?.let { n -> s.data.cities.firstOrNull { it.name.equals(n.trim(), true) } }
            ?: r.geo("geo")?.let { st.geo = it; s.data.nearestCity(it.first, it.second) })?.let { st.city = it }
        val action = p("action") ?: when {
            p("hash") != null -> "select_history"
            text.isNotEmpty() -> "message"
            else -> "open"
        }
        val base = mapOf("success" to true, "locale" to "en", "browser_language" to "en", "locked" to false, "hash" to st.current.hash,
            "examples" to examples(st), "wait_message" to "Looking for places…")
        return base + when (action.lowercase().replace("_", "")) {
            "open" -> mapOf("content" to history(st) + st.current.html.joinToString(""), "history" to history(st))
            "first", "firstmessage", "setfirstmessage", "start" -> {
                if (st.current.html.isEmpty()) reply(st, "Hello! I can find places${st.city?.let { " in ${it.name}" } ?: ""}: ask for a dish, a cuisine or a kind of place.")
                mapOf("geo_request" to (st.city == null))
            }
            "ping" -> {
                val out = st.pending ?: st.last
                st.pending = null
                mapOf("success" to (out != null), "response" to out)
            }
            "message", "send" -> {
                if (text.isEmpty()) throw Fail(400, mapOf("success" to false, "errors" to listOf("Empty message")))
                if (p("hidden").let { it != "1" && it != "true" }) {
                    st.current.html += "<div class=\"chat__item-user\"><div class=\"chat__item-user-wrap\"><p class=\"chat__item-txt\">${esc(text)}</p>\n" +
                        "<div class=\"chat__item-time\">${now()}</div>\n</div></div>\n"
                    if (st.current.title == null) st.current.title = text.take(40)
                }
                answerMessage(st, text, r)
                emptyMap()
            }
            "location" -> { answerMessage(st, "near", r); emptyMap() }
            "clear", "new" -> {
                if (st.current.html.isNotEmpty()) st.history.add(0, st.current)
                st.current = Conversation(token().take(10)); st.pending = null; st.last = null
                emptyMap()
            }
            "selecthistory", "history" -> {
                val c = (st.history + st.current).firstOrNull { it.hash == p("hash") } ?: throw Fail(404, mapOf("success" to false))
                st.history.remove(c)
                if (st.current.html.isNotEmpty()) st.history.add(0, st.current)
                st.current = c
                mapOf("hash" to c.hash, "content" to c.html.joinToString(""), "history" to history(st))
            }
            else -> throw Fail(400, mapOf("success" to false, "errors" to listOf("Unknown action $action")))
        }
    }

    private fun answerMessage(st: ChatState, text: String, r: Req) {
        val d = s.data
        val lower = text.lowercase()
        Regex("#(?:geo|map)\\s*(-?[\\d.]+),\\s*(-?[\\d.]+)").find(lower)?.let { m ->
            st.geo = m.groupValues[1].toDouble() to m.groupValues[2].toDouble()
            st.city = d.nearestCity(st.geo!!.first, st.geo!!.second)
        }
        d.cities.firstOrNull { lower.contains(it.name.lowercase()) }?.let { st.city = it }
        val city = st.city
        if (city == null) {
            reply(st, "Where are you? Share your location or name a city.", listOf("<a onclick=\"PierreAssistConf.requestGeo()\"><span>Share location</span></a>"))
            return
        }
        val near = st.geo?.takeIf { lower.contains("near") || lower.startsWith("#") }
        val words = lower.substringBefore("#").split(Regex("[^\\p{L}\\d]+")).filter { it.length > 2 && it !in stop && !city.name.equals(it, true) }
        val now = ServerData.now(r.p("client_time_hour"))
        val found = d.places.filter { it.city == city }
            .filter { p -> !lower.contains("open now") || p.openAt(now.dayOfWeek.value - 1, now.hour * 60 + now.minute) }
            .filter { p -> !lower.contains("cheap") || p.price <= 1 }
            .map { p -> p to words.count { d.matches(p, it) } }
            .filter { it.second > 0 || words.isEmpty() }
            .sortedWith(compareByDescending<Pair<Place, Int>> { it.second }
                .thenBy { (p, _) -> near?.let { distanceKm(it.first, it.second, p.lat, p.lng) } ?: 0.0 }.thenByDescending { d.stars(it.first) })
            .take(3).map { it.first }
        if (found.isEmpty()) {
            reply(st, "I found no places for “${esc(text)}” in ${city.name}. Try a dish, a cuisine or a kind of place, for example ${
                d.places.filter { it.city == city }.flatMap { it.meals }.mapNotNull { d.meals[it] }.distinct().take(2).joinToString(" or ").lowercase()}.")
            return
        }
        val list = found.joinToString("; ") { p ->
            "${p.name} (${p.cuisines.mapNotNull { d.cuisines[it] }.joinToString(", ")}, ${"%.1f".format(java.util.Locale.US, d.stars(p))}★, ${p.street})"
        }
        val buttons = found.map { "<a href=\"${r.base}/r/${it.id}\" target=\"_blank\"><span>${esc(it.name)}</span></a>" } +
            "<a data-coords=\"${found[0].lat},${found[0].lng}\" onclick=\"openConfirmMap(this, 1)\"><span>Show ${esc(found[0].name)} on the map</span></a>"
        reply(st, "${if (near != null) "Near you" else "In ${city.name}"} I suggest: $list.", buttons)
    }

    private fun reply(st: ChatState, text: String, buttons: List<String> = emptyList()) {
        val html = "<div class=\"chat__item-ai\"><div class=\"chat__item-ai-wrap\"><div class=\"chat__item-txt\">\n$text</div>\n" +
            (if (buttons.isEmpty()) "" else "<div class=\"chat__btns-wrap\">${buttons.joinToString("")}</div>\n") +
            "<div class=\"chat__item-time\">${now()}</div>\n</div></div>\n"
        st.current.html += html
        st.current.time = now()
        st.pending = html; st.last = html
    }

    private fun history(st: ChatState) = "<div class=\"pierre_header__title-list\">" + st.history.filter { it.title != null }.joinToString("") {
        "<span class=\"title-list__item\" onclick=\"selectChat(${it.hash})\"><span class=\"title-list__item-txt\">${esc(it.title!!)}</span>\n<span>${it.time}</span>\n</span>"
    } + "</div>\n"

    private fun examples(st: ChatState): String {
        val d = s.data
        val city = st.city ?: d.cities.first()
        val here = d.places.filter { it.city == city }
        val meal = here.flatMap { it.meals }.filter { it in d.meals }.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key?.let { d.allMeals()[it] }
        val cuisine = here.flatMap { it.cuisines }.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key?.let { d.cuisines[it] }
        return listOfNotNull(meal?.let { "Best $it in ${city.name}" }, cuisine?.let { "$it restaurants open now" }, "Cheap places for lunch")
            .joinToString("") { "<span onclick=\"PierreAssistConf.submitAutoReply(this)\">$it</span>" }
    }

    private fun esc(t: String) = t.replace("<", "&lt;").replace(">", "&gt;").replace("\n", " ")

    private fun now() = LocalTime.now().toString().take(5)
}
