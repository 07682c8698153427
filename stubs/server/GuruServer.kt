// Stands in for the app's backend (the main API host and the chat host), which cannot be reached here:
// every endpoint of /work/shared/notes/API.md §3, answered from stubs/server/data.json and what the app
// changes while the server runs. Start: see README ("Replacement server"); point the app at it with the
// Java system property app.api.host (for example http://127.0.0.1:8080).
package restaurant.guru.server

import com.google.gson.GsonBuilder
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import com.sun.net.httpserver.HttpServer
import restaurant.guru.server.ServerData.Companion.hm
import kotlin.math.max
import kotlin.math.roundToInt

class GuruServer(port: Int = 0, dataFile: String = System.getProperty("server.data") ?: "stubs/server/data.json") {
    val data = File(dataFile).reader().use { ServerData(it) }
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val sessions = mutableMapOf<String, Session>()
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val chat = Chat(this)
    val port: Int get() = http.address.port
    /** The latest app version (-Dserver.latest_version for a run, else data.json's), compared with the app_id the app sends. */
    private val latestVersion = System.getProperty("server.latest_version")?.toLong() ?: data.latestAppVersion
    /** The requests of one session after which the app is asked for a review (-Dserver.review_after for a run). */
    private val reviewAfter = System.getProperty("server.review_after")?.toInt() ?: 50

    init {
        http.createContext("/") { ex ->
            val (code, type, bytes, cookie) = runCatching { synchronized(data) { answer(Req(ex)) } }
                .getOrElse { Quad(500, JSON, gson.toJson(mapOf("success" to 0, "errors" to listOf(it.toString()))).toByteArray(), null) }
            cookie?.let { ex.responseHeaders.add("Set-Cookie", "sid=$it; Path=/; HttpOnly") }
            ex.responseHeaders.add("Content-Type", type)
            ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
    }

    fun start() = apply { http.start() }
    fun stop() = http.stop(0)

    private data class Quad(val code: Int, val type: String, val bytes: ByteArray, val cookie: String?)

    private fun answer(r: Req): Quad {
        val known = r.cookies["sid"]?.let { sessions[it] }
        r.session = known ?: Session(token()).also { sessions[it.id] = it }
        r.session.requests++
        val result = try {
            OldProtocol.shape(this, r, route(r))
        } catch (f: Fail) {
            return Quad(f.code, JSON, gson.toJson(f.body).toByteArray(), r.session.id.takeIf { known == null })
        }
        // A login hands out a fresh session id; everything else keeps the one the app holds.
        val cookie = r.session.id.takeIf { known == null || it != known.id }
        return when (result) {
            is Raw -> Quad(result.code, result.type, result.bytes, cookie)
            else -> Quad(200, JSON, gson.toJson(result ?: emptyMap<String, Any>()).toByteArray(), cookie)
        }
    }

    private fun route(r: Req): Any? {
        val p = r.path.removePrefix("/api/v2")
        fun m(re: String) = Regex(re).matchEntire(p)?.groupValues
        m("/img/(.+)/(\\w+)\\.png")?.let { return Raw("image/png", png(it[1])) }
        m("/tiles/(\\d+)/(\\d+)/(\\d+)\\.png")?.let { return Tiles.tile(it[1].toInt(), it[2].toInt(), it[3].toInt()) }
        m("/uploads/(.+)")?.let { g -> return data.uploads[g[1]]?.let { Raw(it.first, it.second) } ?: throw Fail(404) }
        m("/([ra])/(\\d+)")?.let { return page(r, it[1], it[2].toLong()) }
        if (p.endsWith("pierre_assistant") || p == "/chat_assistant") return chat.answer(r)
        m("/places/(\\d+)")?.let { return placeJson(place(it[1]), r, full = true) }
        m("/places/(\\d+)/reviews")?.let { return Reviews.list(this, r, place(it[1])) }
        m("/user/(\\d+)")?.let { return Users.profile(this, r, it[1].toLong()) }
        m("/notifications/(\\d+)")?.let { return Catalog.notification(this, r, it[1].toInt()) }
        m("/articles/(\\d+)")?.let { return Articles.detail(this, r, it[1].toLong()) }
        m("/articles/(\\d+)/reviews")?.let { return Articles.children(this, r, it[1].toLong()) }
        m("/articles_comment/(\\d+)")?.let { return Reviews.add(this, r, "article", it[1]) }
        return when (p) {
            "/places" -> Catalog.places(this, r)
            "/lists" -> Catalog.lists(this, r)
            "/filters" -> Catalog.filters(this, r)
            "/suggest" -> Catalog.suggest(this, r)
            "/meals_list" -> Catalog.mealsList(this, r)
            "/user/preferences", "/check_notify" -> OldProtocol.answer(this, r, p)
            "/search/city" -> data.cities.filter { c -> r.p("q").orEmpty().trim().let { c.name.contains(it, true) || c.country.contains(it, true) } }.map { cityJson(it) }
            "/citydetect" -> cityJson(data.city(r.int("city_id")) ?: r.geo("geo")?.let { data.nearestCity(it.first, it.second) } ?: data.cities.first())
            "/geodetect" -> data.cities.first().let { mapOf("latitude" to it.lat, "longitude" to it.lng, "city" to it.name, "city_id" to it.id) }
            "/auth", "/logout", "/register", "/soc_auth", "/verify", "/reset", "/user/edit", "/user/upload_avatar", "/user/delete", "/user/delete_item" -> Users.handle(this, r, p)
            "/wishlist", "/favorite_promotions", "/favorite_guides" -> Users.favourites(this, r, p)
            "/comment_add" -> Reviews.add(this, r, r.p("object_type") ?: "restaurant", r.p("object_id").orEmpty())
            "/comment_upload_image", "/review_remove_image", "/comment_vote_create", "/comment_vote_delete", "/load_rg_reviews", "/report_problem" -> Reviews.handle(this, r, p)
            "/articles" -> Articles.list(this, r)
            "/articles/subscribe_to_news" -> Articles.subscribe(this, r)
            "/links" -> mapOf("url" to "${r.base}/${if (r.p("object_type") == "article") "a" else "r"}/${r.p("object_id")}")
            "/check_app_version" -> mapOf("show_update" to ((r.long("app_id") ?: 0) < latestVersion), "needUpdate" to false, "actual_version" to latestVersion)
            "/application_reviews/is_need_review" -> mapOf("is_need_review" to (!r.session.rated && r.session.requests > reviewAfter))
            "/application_reviews/add" -> (r.int("rate") ?: 0).let { rate ->
                if (rate in 1..5) { data.appReviews += rate to r.p("text").orEmpty(); r.session.rated = true }
                mapOf("success" to (rate in 1..5))
            }
            "/notifications" -> mapOf("notifications" to emptyList<Any>(), "pager" to pager(1, 1, 0, 20))
            "/subscribers/load_config", "/subscribers/save_config", "/subscribers/subscribe", "/subscribers/is_need_show_form", "/subscribers/self_send" -> Catalog.subscribers(this, r, p)
            "/assign_token" -> r.p("token").orEmpty().let { tok ->
                if (tok.isBlank()) throw Fail(400, mapOf("success" to 0, "errors" to listOf("No token")))
                data.tokens[r.p("device_id").orEmpty()] = tok
                println("token for device ${r.p("device_id")}: $tok")
                mapOf("success" to 1)
            }
            "/stat/visit", "/stat/share" -> { data.stats += (r.query + r.form).mapValues { it.value.first() } + ("stat" to p.substringAfterLast("/")); mapOf("success" to 1) }
            "/translate" -> r.p("text").orEmpty().let { text ->
                // The data's texts are all English: a text stays as it is in English, and no other language can be given.
                val target = r.p("target").orEmpty()
                if (target.isEmpty() || target == (r.p("source") ?: "en") || target == "en") mapOf("success" to 1, "text" to text)
                else mapOf("success" to 0, "errors" to listOf("No translation from ${r.p("source") ?: "en"} to $target"))
            }
            "/speed_log", "/svg_icons" -> emptyMap<String, Any>()
            else -> throw Fail(404, mapOf("success" to 0, "errors" to listOf("No such endpoint: ${r.path}")))
        }
    }

    fun place(id: String) = data.place(id.toLong()) ?: throw Fail(404, mapOf("success" to 0, "errors" to listOf("No place $id")))
    fun user(r: Req) = data.user(r.session.userId)
    fun needUser(r: Req) = user(r) ?: throw Fail(401, mapOf("success" to 0, "errors" to listOf("Authorization required")))

    fun login(r: Req, u: User) {
        sessions.remove(r.session.id)
        r.session = Session(token()).also { it.userId = u.id; sessions[it.id] = it }
    }

    private fun page(r: Req, kind: String, id: Long): Raw {
        val title = if (kind == "r") data.place(id)?.name else data.articles.firstOrNull { it.id == id }?.title
        // A place's page carries its menu (the dishes of the data) and, where it takes reservations, how to book.
        val more = data.place(id)?.takeIf { kind == "r" }?.let { p ->
            "<h2 id=\"menu\">Menu</h2><ul>${p.meals.joinToString("") { "<li>${data.allMeals()[it]}</li>" }}</ul>" +
                if ("reservation" in p.features) "<h2 id=\"book\">Book a table</h2><p>+00 ${p.id} 4455</p>" else ""
        }.orEmpty()
        return Raw("text/html; charset=utf-8", "<html><body><h1>${title ?: throw Fail(404)}</h1>$more</body></html>".toByteArray())
    }

    fun cityJson(c: City) = mapOf("id" to c.id, "name" to c.name, "city_for_suggest" to "ci${c.id}", "country_id" to c.countryId)

    fun sizes(base: String, path: (String) -> String) = SIZES.associateWith { base + path(it) }

    fun photoJson(r: Req, ph: Photo) = mapOf(
        "ci_id" to ph.id, "id" to ph.id.toString(), "title" to "", "width" to ph.width, "height" to ph.height,
        "src" to sizes(r.base, ph.url), "categories" to listOf(ph.category),
    )

    fun placePhotos(p: Place) = data.photoCategories.mapIndexed { k, c -> Photo(p.id * 10 + k, { s -> "/img/p${p.id}_$k/$s.png" }, category = c) } +
        data.reviewsOf(p).flatMap { it.photos }

    fun pager(page: Int, max: Int, found: Int, rpp: Int) =
        mapOf("current" to page, "prev" to page - 1, "next" to if (page < max) page + 1 else 0, "max" to max, "found" to found, "rpp" to rpp)

    fun <T> paged(r: Req, all: List<T>, perKey: String = "perpage", defaultPer: Int = 20): Pair<List<T>, Map<String, Int>> {
        val per = (r.last(perKey)?.toIntOrNull() ?: defaultPer).coerceIn(1, 100)
        val page = max(1, r.int("page") ?: 1)
        val maxPage = max(1, (all.size + per - 1) / per)
        return all.drop((page - 1) * per).take(per) to pager(page, maxPage, all.size, per)
    }

    /** The point distances are measured from: the map's geo_point, else the device's geo. */
    fun ref(r: Req) = r.geo("geo_point") ?: r.geo("geo")

    fun openState(r: Req, p: Place): Triple<Boolean, Boolean, String> {
        val now = ServerData.now(r.p("client_time_hour"))
        val d = now.dayOfWeek.value - 1; val mm = now.hour * 60 + now.minute
        val open = p.openAt(d, mm)
        // The next opening or closing, looked for on the 5-minute marks of the coming week.
        val change = (mm - mm % 5 + 5..mm + 7 * 1440 step 5).firstOrNull { t -> p.openAt((t / 1440 + d) % 7, t % 1440) != open }
        val soon = open && change != null && change - mm <= 60
        return Triple(open, soon, change?.let { hm(it % 1440) } ?: "none")
    }

    fun placeJson(p: Place, r: Req, full: Boolean = false): Map<String, Any?> {
        val u = user(r)
        val dist = ref(r)?.let { distanceKm(it.first, it.second, p.lat, p.lng) }
        val (open, soon, next) = openState(r, p)
        val reviews = data.reviewsOf(p)
        val stars = (data.stars(p) * 10).roundToInt() / 10.0
        val inCity = data.places.count { it.city == p.city }
        val rank = data.rank(p)
        val compiled = "#$rank of $inCity restaurants in ${p.city.name}"
        val slug = p.name.lowercase().replace(Regex("[^a-z0-9]+"), "-") + "-" + p.city.name.lowercase()
        val promos = data.promos.filter { it.placeId == p.id }
        val own = u?.let { reviews.firstOrNull { c -> c.userId == u.id } }
        val base = mapOf(
            "id" to p.id, "name" to p.name, "slug" to slug, "price_score" to p.price, "price_avg" to "${p.price * 12}-${p.price * 12 + 15} EUR",
            "main_photo" to sizes(r.base) { "/img/p${p.id}_0/$it.png" }, "photo" to sizes(r.base) { "/img/p${p.id}_0/$it.png" },
            "rating" to mapOf(
                "stars" to stars, "cid" to p.city.id, "g_city" to p.city.name, "compiled_rank_default" to "", "compiled" to compiled,
                "compiled_ranks" to listOf(mapOf("rank" to "$rank", "of" to "$inCity", "rank_type" to "Restaurants", "rank_type_id" to "1",
                    "compiled" to "#$rank of $inCity", "city_id" to "${p.city.id}", "country_id" to "${p.city.countryId}")),
            ),
            "reviews_count" to reviews.size,
            "agencies" to mapOf(
                "rg" to mapOf("rating" to data.rgRating(p), "reviews" to reviews.count { it.agency == "rg" }),
                "google" to mapOf("rating" to p.rating, "reviews" to reviews.count { it.agency == "google" }),
                "total_reviews" to reviews.size,
            ),
            "cuisines" to p.cuisines, "cuisine_list" to p.cuisines.map { mapOf("id" to it, "name" to data.cuisines[it]) },
            "types" to p.types.map { "$it" }, "new_type_list" to p.types.mapNotNull { data.types[it] },
            "features" to data.features.keys.associateWith { if (it in p.features) 1 else 0 },
            "url" to "${r.base}/r/${p.id}", "address_formatted" to "${p.street}, ${p.city.name}",
            "address" to mapOf("street" to p.street, "city" to p.city.name, "city_id" to "${p.city.id}", "region" to "", "country" to p.city.country, "postal_code" to "${10000 + p.id}"),
            "geo" to mapOf("lat" to p.lat, "lng" to p.lng, "distance" to dist, "distance_name" to "km"),
            "user_distance" to dist, "schedule" to p.hoursText, "closed_now" to !open, "closed_soon" to soon, "is_new" to p.isNew,
            "is_probably_closed" to false, "is_temporary_closed" to false, "next_schedule_event_time" to next,
            "local_day_week" to DAYS[ServerData.now(r.p("client_time_hour")).dayOfWeek.value - 1],
            "in_wishlist" to (u?.wishlist?.contains(p.id) == true), "is_promo" to promos.isNotEmpty(),
            "poster_promotions" to promos.map { promoJson(r, it) }, "user_rating" to own?.rating?.toFloat(),
            "contact" to mapOf("phone" to "+00 ${p.id} 4455", "website" to "${r.base}/r/${p.id}", "email" to "info@$slug.example", "map" to "${r.base}/img/map${p.id}/w400.png"),
            "menu" to "${r.base}/r/${p.id}#menu", "reservation_link" to if ("reservation" in p.features) "${r.base}/r/${p.id}#book" else null,
        )
        if (!full) return base
        val dishes = p.meals.map { id ->
            val said = reviews.filter { it.content.contains(data.allMeals()[id].orEmpty(), true) && it.rating > 0 }
            mapOf("id" to id, "name" to data.allMeals()[id], "image" to "${r.base}/img/m$id/w200.png",
                "rating" to (said.map { it.rating.toDouble() }.average().takeIf { !it.isNaN() } ?: p.rating), "is_tag" to 0,
                "is_dessert" to if (id in data.desserts) 1 else 0, "is_drink" to if (id in data.drinks) 1 else 0, "only_ta" to false,
                "said" to said)
        }
        return base + mapOf(
            "photos" to placePhotos(p).map { photoJson(r, it) }, "videos" to emptyList<Any>(),
            "expert_review" to mapOf("header" to p.name, "content" to p.desc, "rating" to stars),
            "user_review" to own?.let { Reviews.json(this, r, it) },
            "group_meals" to mapOf(
                "dishes" to dishes.filter { it["is_dessert"] == 0 && it["is_drink"] == 0 }.map { it - "said" },
                "desserts" to dishes.filter { it["is_dessert"] == 1 }.map { it - "said" },
                "drinks" to dishes.filter { it["is_drink"] == 1 }.map { it - "said" },
            ),
            "restaurant_words" to dishes.filter { (it["said"] as List<*>).isNotEmpty() }.map { d ->
                val said = (d["said"] as List<*>).filterIsInstance<Comment>()
                mapOf("words" to "${d["name"]}".lowercase(), "rating" to d["rating"], "only_ta" to false,
                    "snippets" to said.map { mapOf("review_id" to it.id, "is_ta" to false, "snippet" to it.content, "review_date" to it.date) })
            },
            "related" to data.places.filter { it.city == p.city && it != p }.sortedByDescending { data.stars(it) }.take(3).map {
                mapOf("id" to it.id, "name" to it.name, "votes_count" to data.reviewsOf(it).size,
                    "rating" to mapOf("cid" to it.city.id, "num" to data.rank(it), "of" to inCity), "schedule" to it.hoursText,
                    "photo" to sizes(r.base) { s -> "/img/p${it.id}_0/$s.png" },
                    "rating_stars" to mapOf("original" to (data.stars(it) * 10).roundToInt(), "stars" to (data.stars(it) * 10).roundToInt() / 10.0))
            },
            "all_cities" to emptyList<Any>(),
            "articles" to data.articles.filter { p.id in it.places }.map {
                mapOf("post_author_name" to it.author, "post_date" to it.date, "post_title" to it.title, "post_content" to it.text, "teaser" to it.teaser, "url" to "${r.base}/a/${it.id}")
            },
        )
    }

    fun promoJson(r: Req, pr: Promo) = mapOf(
        "restaurant_id" to pr.placeId, "id" to pr.id, "name" to pr.name, "url" to "${r.base}/r/${pr.placeId}", "type" to "offer",
        "image" to "${r.base}/img/promo${pr.id}/w400.png", "off" to pr.off, "description" to pr.desc,
        "in_wishlist" to (user(r)?.promos?.contains(pr.id) == true),
    )

    companion object {
        const val JSON = "application/json; charset=utf-8"
        val SIZES = listOf("w400", "h170", "w310", "w166", "w550", "w200", "original")

        @JvmStatic
        fun main(args: Array<String>) {
            val server = GuruServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("Replacement server on http://127.0.0.1:${server.port} (run the app with -Dapp.api.host=http://127.0.0.1:${server.port})")
        }
    }
}
