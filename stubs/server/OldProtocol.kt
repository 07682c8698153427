// Part of the replacement server: the answers the older Java layer reads (it calls with its own app id,
// API.md §6). Same endpoints and data, in the shapes of its protocol classes where they differ from the
// current app's: lists keep to the viewport asked, agencies hold only agency ratings, a list's filters name their meals, types and cuisines,
// the filters dictionary carries the price levels, citydetect names the city under "city", and the filter
// icons (svg_icons) are served, none of them drawn here. The filters also carry the user preferences it offers (the
// data's cuisines) and how it tracks visits; /user/preferences keeps a user's (or, signed out, a session's) choices,
// and /check_notify tells the geo-offer check how far from the nearest offer the device still is.
package restaurant.guru.server

object OldProtocol {
    private const val APP_ID = "2526907002"
    /** A visit: a stay of 5 minutes within 100 m of a restaurant; an offer is announced within the same 100 m. */
    private const val VISIT_SECONDS = 300
    private const val VISIT_METRES = 100
    private val kept = java.util.WeakHashMap<Any, MutableMap<String, Int>>()

    fun isOld(r: Req) = r.p("app_id") == APP_ID

    /** The old list calls' own limit: a viewport written north,west,south,east. */
    fun within(r: Req, p: Place): Boolean {
        val v = r.p("viewport").orEmpty().split(",").mapNotNull { it.trim().toDoubleOrNull() }
        return !isOld(r) || v.size != 4 || p.lat in v[2]..v[0] && p.lng in v[1]..v[3]
    }

    fun shape(s: GuruServer, r: Req, result: Any?): Any? = if (!isOld(r)) result else when (r.path.removePrefix("/api/v2")) {
        "/filters" -> (result as Map<*, *>) + mapOf("price_score" to (1..4).associateWith { "€".repeat(it) },
            "preferences" to s.data.cuisines.map { (id, n) -> mapOf("id" to "$id", "name" to n) },
            "track_visit_interval" to VISIT_SECONDS, "track_visit_radius" to VISIT_METRES)
        "/citydetect" -> (result as Map<*, *>).let { c ->
            val city = s.data.city(c["id"] as Int)!!
            mapOf("city" to c + mapOf("type" to "city", "geo" to mapOf("lat" to city.lat, "lng" to city.lng)))
        }
        // The signed-in user's own profile carries their preferences.
        else -> if (Regex("/api/v2/user/\\d+").matches(r.path) && s.user(r)?.id == r.path.substringAfterLast("/").toLong())
            old(s, result).let { (it as Map<*, *>) + ("user" to (it["user"] as Map<*, *>) + ("preferences" to preferences(s, r))) }
        else old(s, result)
    }

    /** The old layer's own calls: the user's preferences (the ones sent are kept first) and the geo-offer check. */
    fun answer(s: GuruServer, r: Req, p: String): Map<String, Any?> = when (p) {
        "/user/preferences" -> {
            r.p("preferences")?.let { com.google.gson.JsonParser.parseString(it).asJsonObject.entrySet() }
                ?.forEach { (k, v) -> if (k.toIntOrNull() in s.data.cuisines) preferences(s, r)[k] = v.asInt }
            mapOf("success" to 1, "preferences" to preferences(s, r))
        }
        else -> {
            val (lat, lng) = r.geo("geo") ?: throw Fail(400, mapOf("success" to 0, "errors" to listOf("No geo")))
            val (offer, m) = s.data.promos.map { o -> s.data.place(o.placeId)!!.let { o to distanceKm(lat, lng, it.lat, it.lng) * 1000 } }.minBy { it.second }
            // Within reach of an offer it is announced and the next check waits an hour; elsewhere the next one comes
            // once the device may have reached the nearest offer.
            if (m > VISIT_METRES) mapOf("success" to 1, "status" to "retry", "distance" to (m - VISIT_METRES).toInt(), "time" to 0)
            else {
                println("geo offer for device ${r.p("device_id")}: ${offer.name} at ${s.data.place(offer.placeId)!!.name}")
                mapOf("success" to 1, "status" to "retry", "distance" to 0, "time" to 3600)
            }
        }
    }

    /** Every preference the filters offer, 0 or the value kept for the signed-in user, else for the session. */
    private fun preferences(s: GuruServer, r: Req) =
        kept.getOrPut(s.user(r) ?: r.session) { s.data.cuisines.keys.associate { "$it" to 0 }.toMutableMap() }

    private fun old(s: GuruServer, v: Any?): Any? = when (v) {
        is Map<*, *> -> v.entries.associate { (k, x) ->
            k to when (k) {
                "agencies" -> (x as? Map<*, *>)?.filterValues { it is Map<*, *> }
                "filters" -> if (v.containsKey("restaurants")) filters(s, x as Map<*, *>) else old(s, x)
                else -> old(s, x)
            }
        }
        is List<*> -> v.map { old(s, it) }
        else -> v
    }

    private fun filters(s: GuruServer, f: Map<*, *>): Map<*, *> {
        fun named(counts: Any?, names: Map<Int, String>) = (counts as Map<*, *>).keys.map { "$it".toInt() }.associateWith { names[it] }
        fun items(counts: Any?, names: Map<Int, String>) = named(counts, names).map { (id, n) -> mapOf("id" to id, "name" to n) }
        return f + mapOf(
            "types" to named(f["types"], s.data.types), "cuisines" to named(f["cuisines"], s.data.cuisines),
            "meals" to items(f["meals"], s.data.allMeals()), "tag_meals" to items(f["tag_meals"], s.data.tagMeals),
        )
    }
}
