// The replacement backend's catalogue answers (GuruServer.kt): places with filters, sorting, paging and
// distance; the home lists; the filters dictionary; suggestions; the dishes list; notification settings.
package restaurant.guru.server

import com.google.gson.JsonObject
import kotlin.math.max

object Catalog {

    /** The area the request names: a city token ("ci1"), a country token ("co5") or city_id. */
    private fun area(s: GuruServer, r: Req): ((Place) -> Boolean)? {
        val loc = r.p("location").orEmpty()
        val city = r.int("city_id") ?: loc.removePrefix("ci").toIntOrNull()?.takeIf { loc.startsWith("ci") }
        return when {
            city != null -> { p -> p.city.id == city }
            loc.startsWith("co") -> loc.removePrefix("co").toIntOrNull()?.let { c -> { p: Place -> p.city.countryId == c } }
            else -> null
        }
    }

    private fun areaCity(s: GuruServer, r: Req): City =
        s.data.city(r.int("city_id") ?: r.p("location")?.takeIf { it.startsWith("ci") }?.removePrefix("ci")?.toIntOrNull())
            ?: s.ref(r)?.let { s.data.nearestCity(it.first, it.second) } ?: s.data.cities.first()

    fun filtered(s: GuruServer, r: Req): List<Place> {
        val d = s.data
        val radius = r.int("radius")?.takeIf { it > 0 }
        // With no area and no radius, the places of the city nearest to the point sent.
        val inArea = area(s, r) ?: s.ref(r)?.takeIf { radius == null }?.let { g -> d.nearestCity(g.first, g.second).let { c -> { p: Place -> p.city == c } } }
        val centre = r.geo("geo_point") ?: inArea?.let { f -> d.places.firstOrNull(f)?.city?.let { it.lat to it.lng } } ?: r.geo("geo")
        val words = (r.p("search_text") ?: r.p("q")).orEmpty().split(Regex("[\\s,]+")).filter { it.length > 1 }
        val set = r.int("set")?.let { id -> d.sets.firstOrNull { it["id"].asInt == id } }
        val now = ServerData.now(r.p("client_time_hour"))
        return d.places.filter { p ->
            fun anyOf(k: String, of: List<Int>) = r.ids(k).mapNotNull { it.toIntOrNull() }.let { w -> w.isEmpty() || of.any { it in w } }
            (inArea == null || inArea(p)) && r.ids("ids").let { it.isEmpty() || "${p.id}" in it } && OldProtocol.within(r, p) &&
                (radius == null || centre == null || distanceKm(centre.first, centre.second, p.lat, p.lng) * 1000 <= radius) &&
                anyOf("cuisines", p.cuisines) && anyOf("types", p.types) && anyOf("meals", p.meals) && anyOf("tag_meals", p.tags) &&
                // The filter screen's features come on tag_meals too, by their names (wifi, terrace, ...).
                r.ids("tag_meals").filter { it in d.features }.all { it in p.features } &&
                anyOf("price_score", listOf(p.price)) && (set == null || d.inSet(p, set)) &&
                r.ids("features").all { it in p.features } && (r.p("custom_type") != "new" || p.isNew) &&
                words.all { d.matches(p, it) } &&
                (r.p("opened") != "1" || p.openAt(now.dayOfWeek.value - 1, now.hour * 60 + now.minute)) &&
                (r.int("op_d") == null || (0..max(0, r.int("op_int") ?: 1) * 60 step 30).any { m ->
                    val start = (r.int("op_h") ?: 0) + m
                    p.openAt((r.int("op_d")!! + start / 1440) % 7, start % 1440)
                })
        }
    }

    fun sorted(s: GuruServer, r: Req, list: List<Place>): List<Place> {
        val ref = s.ref(r)
        fun dist(p: Place) = ref?.let { distanceKm(it.first, it.second, p.lat, p.lng) } ?: 0.0
        return when (r.p("sorting")) {
            "distance" -> list.sortedBy { dist(it) }
            "smart_rating" -> list.sortedByDescending { s.data.stars(it) - dist(it) * 0.1 }
            "new" -> list.sortedWith(compareByDescending<Place> { it.isNew }.thenByDescending { s.data.stars(it) })
            else -> list.sortedByDescending { s.data.stars(it) }
        }
    }

    fun places(s: GuruServer, r: Req): Map<String, Any?> {
        val all = sorted(s, r, filtered(s, r))
        val (page, pager) = s.paged(r, all, defaultPer = 30)
        fun count(of: (Place) -> List<Int>) = all.flatMap(of).groupingBy { "$it" }.eachCount()
        val city = if (area(s, r) != null || s.ref(r) != null && r.int("radius") == null) areaCity(s, r) else null
        val text = (r.p("search_text") ?: r.p("q"))?.takeIf { it.isNotBlank() }
        return mapOf(
            "restaurants" to page.map { s.placeJson(it, r) }, "pager" to pager,
            "title" to (text?.let { "\"$it\"" } ?: "Restaurants") + (city?.let { " in ${it.name}" } ?: " nearby"), "desc" to "",
            "groups_count" to all.size,
            "filters" to mapOf(
                "cuisines" to count { it.cuisines }, "types" to count { it.types },
                "meals" to count { p -> p.meals.filter { it in s.data.meals } }, "drinks" to count { p -> p.meals.filter { it in s.data.drinks } },
                // The app's filter screen reads its features section from tag_meals; the old layer reads the meal tags there.
                "tag_meals" to if (OldProtocol.isOld(r)) count { it.tags } else all.flatMap { it.features }.groupingBy { it }.eachCount(),
                "price_score" to count { listOf(it.price) },
                "available_sorting" to listOf("overall", "distance", "smart_rating"), "collections" to emptyList<Any>(),
                "custom_type" to mapOf("new" to mapOf("id" to "new", "desc" to "New places")),
                "min_distance" to 0, "real_min_distance" to 0,
                "current_filters" to mapOf(
                    "cuisines" to r.ids("cuisines"), "types" to r.ids("types"), "meals" to r.ids("meals"), "tag_meals" to r.ids("tag_meals"),
                    "sets" to r.ids("set"), "sorting" to (r.p("sorting") ?: "overall"), "distance" to (r.int("radius") ?: -1),
                    "distance_name" to "km", "custom_type" to r.p("custom_type"), "grid" to r.p("grid").orEmpty(),
                ),
            ),
        )
    }

    private fun setIcon(r: Req, key: String) = "${r.base}/img/icon-$key/w48.png"

    fun lists(s: GuruServer, r: Req): Map<String, Any?> {
        val d = s.data
        val city = areaCity(s, r)
        val here = d.places.filter { it.city == city }
        fun top(list: List<Place>) = list.sortedByDescending { d.stars(it) }.take(10).map { s.placeJson(it, r) }
        fun list(type: String, name: String, places: List<Place>, extra: Map<String, Any?>) =
            mapOf("type" to type, "name" to name, "search_name" to name.lowercase(), "order" to "overall", "restaurants" to top(places)) + extra
        val lists = mutableListOf(list("custom", "Top rated in ${city.name}", here, mapOf("custom_type" to "top")))
        here.filter { it.isNew }.takeIf { it.isNotEmpty() }?.let { lists += list("custom", "New places", it, mapOf("custom_type" to "new")) }
        d.sets.forEach { set ->
            here.filter { d.inSet(it, set) }.takeIf { it.isNotEmpty() }?.let { lists += list("set", set["name"].asString, it, mapOf("set_id" to "${set["id"]}")) }
        }
        d.articles.filter { it.city == city }.forEach { a ->
            lists += list("article", a.title, a.places.mapNotNull { d.place(it) }, mapOf("post_title" to a.title))
        }
        // The next opening or closing of the client's day: one of a later day (its time of day is earlier) is no time
        // to ask again today, so with none left today there is none.
        val now = ServerData.now(r.p("client_time_hour")).let { ServerData.hm(it.hour * 60 + it.minute) }
        val near = here.map { s.openState(r, it).third }.filter { it != "none" && it > now }.minOrNull()
        val geo = r.geo("geo")
        return mapOf(
            "city_id" to city.id, "city" to city.name,
            "geo" to mapOf("lat" to (geo?.first ?: city.lat), "lng" to (geo?.second ?: city.lng), "distance_name" to "km"),
            "lists" to lists,
            "sets" to d.sets.map { set -> filterJson(r, "set_id", set["id"].asInt, set["name"].asString, here.count { d.inSet(it, set) }) + setLists(set) },
            "tags" to d.tagMeals.map { (id, n) -> filterJson(r, "meal_id", id, n, here.count { id in it.tags }) },
            "meals" to d.meals.map { (id, n) -> filterJson(r, "meal", id, n, here.count { id in it.meals }) },
            "articles" to d.articles.filter { it.city == city }.map { Articles.preview(s, r, it) },
            "near_event_time" to near,
        )
    }

    private fun setLists(set: JsonObject) = listOf("cuisines", "types", "meals").associateWith { k -> set.getAsJsonArray(k)?.map { it.asInt }.orEmpty() }

    private fun filterJson(r: Req, key: String, id: Int, name: String, places: Int) =
        mapOf(key to id, "name" to name, "places" to places, "icon" to setIcon(r, "$key$id"), "image" to "${r.base}/img/$key$id/w400.png", "sorting" to "overall")

    fun filters(s: GuruServer, r: Req): Map<String, Any?> {
        val d = s.data
        fun named(m: Map<Int, String>) = m.map { (id, n) -> mapOf("id" to "$id", "name" to n) }
        return mapOf(
            "features" to d.features.map { (id, n) ->
                mapOf("id" to id, "name_yes" to n, "name_no" to "No ${n.lowercase()}", "icon_yes" to setIcon(r, "f-$id"), "icon_no" to setIcon(r, "f-no-$id"),
                    "svg_index_yes" to "", "svg_index_no" to "")
            },
            "cuisines" to d.cuisines.map { (id, n) -> mapOf("id" to id, "name" to n) },
            "types" to named(d.types),
            "sets" to d.sets.map { set ->
                mapOf("id" to set["id"].asInt, "name" to set["name"].asString, "set_class" to set["class"].asString) + setLists(set).mapValues { (_, v) -> v.map { "$it" } }
            },
            "sorting" to mapOf("overall" to "Rating", "distance" to "Distance", "smart_rating" to "Rating and distance", "bylang" to "In my language")
                .mapValues { mapOf("name" to it.value) },
            "meals" to named(d.allMeals()), "tag_meals" to d.features.map { (id, n) -> mapOf("id" to id, "name" to n) },
            "distance_name" to "km", "ai_route" to "${r.base}/chat_assistant",
        )
    }

    fun suggest(s: GuruServer, r: Req): Map<String, Any?> {
        val d = s.data
        val q = r.p("q").orEmpty().trim()
        fun hit(name: String?) = q.isEmpty() || name.orEmpty().split(" ").any { it.startsWith(q, true) } || name.orEmpty().startsWith(q, true)
        if (r.p("worldwide") == "1") {
            if (q.isEmpty()) return mapOf("suggested" to emptyList<Any>())
            return mapOf("suggested" to d.cities.filter { hit(it.name) }.map {
                mapOf("id" to "${it.id}", "place_id" to "${it.id}", "type" to "city", "name" to it.name, "address_formatted" to it.country)
            } + d.places.filter { hit(it.name) }.take(10).map {
                mapOf("id" to "${it.id}", "place_id" to "${it.id}", "type" to "restaurant", "name" to it.name,
                    "address_formatted" to "${it.street}, ${it.city.name}", "image" to "${r.base}/img/p${it.id}_0/w400.png", "rating" to "%.1f".format(java.util.Locale.US, d.stars(it)))
            })
        }
        val city = areaCity(s, r)
        val here = d.places.filter { it.city == city }
        val ref = s.ref(r)
        val places = if (r.p("search_mode") == "places" || q.isNotEmpty()) d.cities.filter { hit(it.name) || hit(it.country) } else emptyList()
        val matched = if (q.isEmpty()) here else here.filter { hit(it.name) || d.matches(it, q) }
        val result = mutableMapOf<String, Any?>(
            "restaurants" to matched.sortedByDescending { d.stars(it) }.take(8).map {
                mapOf("id" to it.id, "name" to it.name, "address_formatted" to "${it.street}, ${it.city.name}",
                    "rating" to "%.1f".format(java.util.Locale.US, d.stars(it)), "is_new" to if (it.isNew) "1" else "0", "image" to "${r.base}/img/p${it.id}_0/w400.png")
            },
            "groups" to emptyList<Any>(),
            "places" to places.map { c ->
                mapOf("type" to "city", "name" to c.name, "address" to c.country, "id" to "${c.id}", "city_id" to c.id, "location" to "ci${c.id}",
                    "geo" to mapOf("lat" to c.lat, "lng" to c.lng, "distance_name" to (ref?.let { ServerData.km(distanceKm(it.first, it.second, c.lat, c.lng)) } ?: "")),
                    "restaurants_cnt" to d.places.count { it.city == c })
            },
        )
        if (r.p("search_mode") == "places") return result
        return result + mapOf(
            "meals" to d.allMeals().filter { hit(it.value) }.map { (id, n) -> mapOf("id" to id, "name" to n, "count" to here.count { id in it.meals }) }.filter { it["count"] != 0 },
            "tag_meals" to d.tagMeals.filter { hit(it.value) }.map { (id, n) -> mapOf("id" to "$id", "name" to n, "count" to here.count { id in it.tags }) }.filter { it["count"] != 0 },
            "lists" to d.sets.filter { hit(it["name"].asString) }.map {
                mapOf("id" to it["id"].asInt, "type" to (if (it["class"].asString == "meals_list") "meals_list" else "set"), "name" to it["name"].asString, "order" to "overall", "icon" to setIcon(r, "set_id${it["id"]}"))
            },
            "cuisines" to d.cuisines.filter { hit(it.value) }.map { (id, n) -> mapOf("id" to "$id", "name" to n) },
            "types" to d.types.filter { hit(it.value) }.map { (id, n) -> mapOf("id" to "$id", "name" to n) },
        )
    }

    fun mealsList(s: GuruServer, r: Req): Map<String, Any?> {
        val d = s.data
        val city = areaCity(s, r)
        val here = d.places.filter { it.city == city }
        val meals = d.allMeals().map { (id, n) -> id to n }.map { (id, n) -> Triple(id, n, here.count { id in it.meals }) }.filter { it.third > 0 }
            .sortedByDescending { it.third }
        val (page, pager) = s.paged(r, meals)
        return mapOf(
            "tags" to d.tagMeals.map { (id, n) -> id to n }.filter { (id, _) -> here.any { id in it.tags } }.map { (id, n) ->
                mapOf("type" to "tag", "type_filter" to "tag_meals", "meal_id" to id, "name" to n, "search_name" to n.lowercase(), "order" to "smart_rating",
                    "image" to "${r.base}/img/t$id/w400.png", "icon" to setIcon(r, "t$id"), "places" to here.count { id in it.tags })
            },
            "meals" to page.map { (id, n, c) ->
                mapOf("type" to "meal", "meal" to id, "name" to n, "search_name" to n.lowercase(), "order" to "smart_rating",
                    "image" to "${r.base}/img/m$id/w400.png", "icon" to setIcon(r, "m$id"), "places" to c, "meal_name" to n)
            },
            "city" to city.name, "city_id" to "${city.id}", "pager" to pager,
        )
    }

    /** A push's collection: notification n shows set n, or the new places when there is no such set. */
    fun notification(s: GuruServer, r: Req, id: Int): Map<String, Any?> {
        val set = s.data.sets.firstOrNull { it["id"].asInt == id }
        val list = s.data.places.filter { if (set != null) s.data.inSet(it, set) else it.isNew }.sortedByDescending { s.data.stars(it) }
        return mapOf("restaurants" to list.map { s.placeJson(it, r) }, "pager" to s.pager(1, 1, list.size, max(1, list.size)),
            "title" to (set?.get("name")?.asString ?: "New places"), "desc" to "")
    }

    fun subscribers(s: GuruServer, r: Req, p: String): Map<String, Any?> {
        val ses = r.session
        return when (p) {
            "/subscribers/load_config" -> {
                val c = ses.config
                val city = s.data.city(c["city_id"]?.toIntOrNull() ?: s.user(r)?.cityId) ?: s.data.cities.first()
                mapOf(
                    "config" to mapOf("wherein" to (c["wherein"] ?: "city"), "city_id" to "${city.id}", "geo" to (c["geo"] ?: "${city.lat},${city.lng}"),
                        "categories" to c["categories"]?.split(",").orEmpty(), "price_range" to c["price_range"]?.split(",").orEmpty(),
                        "city_name" to city.name, "subscribed" to (ses.subscribed ?: false)),
                    "info" to mapOf(
                        "category" to listOf("new" to "New places", "top" to "Top rated", "offers" to "Special offers").mapIndexed { i, (slug, n) ->
                            mapOf("id" to "${i + 1}", "slug" to slug, "name" to n, "icon_ios" to "", "icon_android" to setIcon(r, "n$slug"))
                        },
                        "price" to (1..4).map { mapOf("id" to "$it", "slug" to "p$it", "name" to "€".repeat(it), "icon_ios" to "", "icon_android" to "") },
                    ),
                )
            }
            "/subscribers/save_config" -> {
                listOf("wherein", "city_id", "geo", "categories", "price_range").forEach { k -> r.p(k)?.let { ses.config[k] = it } }
                r.p("subscribed")?.let { ses.subscribed = it == "true" }
                emptyMap()
            }
            "/subscribers/subscribe" -> { ses.subscribed = r.p("unsubscribe") != "1"; emptyMap() }
            "/subscribers/is_need_show_form" -> mapOf("is_need_show_form" to (ses.subscribed == null && ses.requests > 20))
            else -> emptyMap()
        }
    }
}
